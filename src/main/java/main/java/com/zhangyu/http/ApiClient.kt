/*
 * Exposes the app's HTTP endpoints as one object. Each method passes its arguments unchanged to
 * the matching ApiService call and returns the Retrofit Call without running it, so the caller
 * decides whether to execute or enqueue it. The service is built once from RetrofitClient when
 * ApiClient is first used. That same step builds the shared OkHttp client with its logging and
 * cookie interceptors.
 */
package main.java.com.zhangyu.http

import com.landeza.bean.HomeBean
import com.landeza.bean.LoginBean
import com.landeza.bean.SaltBean
import com.landeza.network.response.BaseBean
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * 统一的 HTTP 客户端，封装所有 API 请求。
 * 调用方无需直接使用 RetrofitClient 或 ApiService。
 */
object ApiClient {
    /**
     * Static field that lets Java callers reach this same object.
     */
    @JvmField val instance = this

    /**
     * Created on first access of ApiClient; touching it initializes RetrofitClient and its single
     * OkHttp client.
     */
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

    fun fetchStatus(): Call<BaseBean<Any>> = service.checkFirstWithdraw()

    fun checkCookie(cookie: String): Call<BaseBean<Any>> = service.isSessionValid(cookie)

    fun checkPrentice(): Call<BaseBean<Any>> = service.isPrenticeValid()

    fun refresh(): Call<BaseBean<Any>> = service.updateLevel()

    // endregion

    // region User / Profile

    fun fetchHome(): Call<BaseBean<HomeBean>> = service.getHome()

    fun bindOpenId(openid: String): Call<BaseBean<Any>> = service.addWeixinId(openid)

    fun verifyCode(code: String): Call<BaseBean<Any>> = service.addMasterId(code)

    /**
     * Returns the raw body, so the caller parses it and must close it.
     */
    fun fetchConfig(): Call<ResponseBody> = service.getMasterIndex()

    // endregion

    // region Record / Transaction

    fun fetchRecords(page: Int, pageSize: Int): Call<ResponseBody> = service.getWatercourse(page, pageSize)

    fun fetchHistory(page: Int, size: Int): Call<ResponseBody> = service.getWithdrawPage(page, size)

    fun fetchDetail(id: Int): Call<ResponseBody> = service.getRedPacket(id)

    /**
     * Arguments go to addWithdraw in declared order; sign and timeStamp are taken as given, and
     * nothing is computed here.
     */
    fun requestWithdraw(
        amount: Double,
        type: Int,
        status: Int,
        userName: String,
        phone: String,
        sign: String,
        timeStamp: String,
        resolution: String,
        position: String
    ): Call<ResponseBody> = service.addWithdraw(amount, type, status, userName, phone, sign, timeStamp, resolution, position)

    fun submitWithdraw(
        uid: Int,
        amount: String,
        type: Long,
        remake: String,
        sign: String,
        time: Long
    ): Call<ResponseBody> = service.addWatercourse(uid, amount, type, remake, sign, time)

    // endregion

    // region Location / Device

    fun uploadLocation(fenbianlv: String, jingweidu: String): Call<BaseBean<SaltBean>> = service.getWithdrawSalt(fenbianlv, jingweidu)

    fun reportInstall(imei: String, channel: String): Call<BaseBean<Any>> = service.addField(imei, channel)

    // endregion
}
