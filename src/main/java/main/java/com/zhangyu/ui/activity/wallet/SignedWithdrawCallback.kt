/*
 * Second step of a withdrawal. Once the salt request returns code 200, it builds a signed payload
 * from the device data collected by WithdrawViewModel and the server's timestamp and value. It
 * then enqueues the withdraw request with WithdrawResultCallback. The payload is an MD5 of userId
 * and value joined with a Base64 of ip, timestamp, adjusted user agent and Base64
 * resolution-plus-location. All of that is AES-encrypted under a key built from the timestamp
 * hours and value. Non-200 bodies and network failures end the flow silently.
 */
package main.java.com.zhangyu.ui.activity.wallet

import com.blankj.utilcode.util.EncodeUtils
import com.landeza.bean.SaltBean
import com.landeza.network.response.BaseBean
import com.landeza.sharemodule.DebugLog
import com.landeza.track.AesUtils
import com.landeza.track.Md5Utils
import main.java.com.zhangyu.http.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignedWithdrawCallback(
    val viewModel: WithdrawViewModel,
    private val resolution: String,
    private val jwd: String,
    private var userAgent: String,
    private val ip: String,
    private val userId: String,
    private val amount: Double,
    private val cardType: Int,
    private val payMode: Int,
    private val userName: String,
    private val zfbAccount: String,
    val type: Int
) : Callback<BaseBean<SaltBean>> {

    override fun onResponse(call: Call<BaseBean<SaltBean>>, response: Response<BaseBean<SaltBean>>) {
        val data = response.body()
        if (data != null && data.code == 200) {
            val s = data.data
            val timestamp = s.getTimeStamp()
            val value = s.getValue()

            val data1 = resolution + jwd
            val base64Des1 = EncodeUtils.base64Encode(data1.toByteArray()).toString(charset("UTF-8"))

            // userAgent is a var so it can be rewritten in place: every "V" becomes "v" and every
            // "/" becomes a backslash before it enters the signed string.
            userAgent = userAgent.replace("V", "v", false).replace("/", "\\", false)

            DebugLog.log("ip: $ip\n timeStamp: $timestamp\n ua: $userAgent\n data1: $base64Des1")
            val uadata1 = ip + timestamp + userAgent + base64Des1
            val base64uaData1 =
                EncodeUtils.base64Encode(uadata1.toByteArray()).toString(charset("UTF-8"))

            // Truncates the millisecond timestamp to whole hours since the epoch; for example,
            // 7200000 gives "2".
            val timeStampHours = (timestamp.toLong() / 1000 / 3600).toString()

            val data2 = Md5Utils.md5("$userId|$value")

            val data3 = data2 + base64uaData1

            val aesKeySource = timeStampHours + value
            // substring(0, 16) throws if the hours string plus value is shorter than 16
            // characters.
            val aesKey = aesKeySource.substring(0, 16)

            val encryptData = AesUtils.encrypt(data3, aesKey)

            DebugLog.log("分辨率经纬拼接: ${base64Des1}\n" +
                    "ip时间uadata1: ${base64uaData1}\n" +
                    "md5加密后的数据: ${data2}\n" +
                    "data3+data2: $data3\n" +
                    "最后的数据: $encryptData")

            val data = encryptData.toString()

            ApiClient.instance.requestWithdraw(
                amount,
                cardType,
                payMode,
                userName,
                zfbAccount,
                data,
                timestamp,
                resolution,
                jwd
            ).enqueue(
                WithdrawResultCallback(this)
            )
        }
    }

    override fun onFailure(call: Call<BaseBean<SaltBean>>, t: Throwable) {
    }
}
