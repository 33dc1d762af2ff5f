package main.java.com.zhangyu.http

import com.landeza.bean.HomeBean
import com.landeza.bean.LoginBean
import com.landeza.network.response.BaseBean
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * 统一的 HTTP 客户端，封装所有 API 请求。
 * 调用方无需直接使用 RetrofitClient 或 ApiService。
 */
object ApiClient {

    private val service: ApiService = RetrofitClient.createService(ApiService::class.java)

    // region Auth / Session

    fun login(
        sign: String,
        userInfo: String,
        type: Int,
        timeStamp: String,
        validCode: String,
        masterId: String
    ): Call<BaseBean<LoginBean>> = service.login(sign, userInfo, type, timeStamp, validCode, masterId)

    fun fetchStatus(): Call<BaseBean<Any>> = service.fetchStatus()

    fun checkCookie(cookie: String): Call<BaseBean<Any>> = service.checkCookie(cookie)

    fun logout(): Call<BaseBean<Any>> = service.logout()

    fun refresh(): Call<BaseBean<Any>> = service.refresh()

    // endregion

    // region User / Profile

    fun fetchHome(): Call<BaseBean<HomeBean>> = service.fetchHome()

    fun bindOpenId(openid: String): Call<BaseBean<Any>> = service.bindOpenId(openid)

    fun verifyCode(code: String): Call<BaseBean<Any>> = service.verifyCode(code)

    fun fetchConfig(): Call<ResponseBody> = service.fetchConfig()

    // endregion

    // region Record / Transaction

    fun fetchRecords(page: Int, pageSize: Int): Call<ResponseBody> = service.fetchRecords(page, pageSize)

    fun fetchHistory(page: Int, size: Int): Call<ResponseBody> = service.fetchHistory(page, size)

    fun fetchDetail(id: Int): Call<ResponseBody> = service.fetchDetail(id)

    fun register(
        amount: Double,
        type: Int,
        status: Int,
        userName: String,
        phone: String,
        sign: String,
        timeStamp: String,
        resolution: String,
        position: String
    ): Call<ResponseBody> = service.register(amount, type, status, userName, phone, sign, timeStamp, resolution, position)

    fun submitWithdraw(
        type: Int,
        amount: String,
        time: Long,
        remake: String,
        sign: String,
        userId: Long
    ): Call<ResponseBody> = service.submitWithdraw(type, amount, time, remake, sign, userId)

    // endregion

    // region Location / Device

    fun uploadLocation(fenbianlv: String, jingweidu: String): Call<BaseBean<Any>> = service.uploadLocation(fenbianlv, jingweidu)

    fun reportInstall(imei: String, channel: String): Call<BaseBean<Any>> = service.reportInstall(imei, channel)

    // endregion
}
