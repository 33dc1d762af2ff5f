/*
 * Starts a withdrawal by gathering device data: local IP, stored USER_ID, screen resolution,
 * location string and user agent. It sends the resolution and location first.
 * SignedWithdrawCallback then signs and sends the actual withdrawal with these values, and
 * withdrawResult later receives the outcome from WithdrawResultCallback.
 */
package main.java.com.zhangyu.ui.activity.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SPUtils
import com.landeza.app.MyApplication
import com.landeza.track.LocationUtils
import com.landeza.track.NetUtils
import com.landeza.track.SignDateUtil
import main.java.com.zhangyu.http.ApiClient
import main.java.com.zhangyu.http.RetrofitClient

class WithdrawViewModel : ViewModel() {
    val withdrawResult = MutableLiveData<Boolean>()

    fun withdraw(
        amount: Double,
        cardType: Int,
        payMode: Int,
        userName: String,
        zfbAccount: String,
        type: Int
    ) {
        // On Wi-Fi the IP lookup uses the application context; otherwise it uses the no-argument
        // overload.
        val ip = if (NetUtils.isWifiConnected(MyApplication.getContext())) {
            NetUtils.getLocalIpAddress(MyApplication.getContext())
        } else {
            NetUtils.getLocalIpAddress()
        }
        val userId = SPUtils.getInstance().getInt("USER_ID").toString()
        val resolution = SignDateUtil.getResolution(MyApplication.getContext())
        // With no location, an empty string is used, so the signed data then carries only the
        // resolution.
        val jwd = LocationUtils.getLocationString(MyApplication.getContext()) ?: ""
        // The !! throws NullPointerException if RetrofitClient has no user agent.
        val userAgent = RetrofitClient.instance.getUserAgent()!!
        ApiClient.instance.uploadLocation(resolution, jwd)
            .enqueue(
                SignedWithdrawCallback(
                    this,
                    resolution,
                    jwd,
                    userAgent,
                    ip,
                    userId,
                    amount,
                    cardType,
                    payMode,
                    userName,
                    zfbAccount,
                    type
                )
            )
    }
}
