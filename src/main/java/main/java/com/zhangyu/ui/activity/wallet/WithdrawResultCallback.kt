/*
 * Final step of the withdrawal flow: it parses the raw JSON reply. On a code from 200 to 299 it
 * reports stats events, shows a toast, posts an IntBox(0) on the event bus and sets withdrawResult
 * to true. Otherwise it sets withdrawResult to false and toasts the server's msg.
 */
package main.java.com.zhangyu.ui.activity.wallet

import com.landeza.data.IntBox
import com.landeza.track.EventBusHelper
import com.landeza.track.StatsReporter
import com.landeza.track.ToastUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawResultCallback(private val signer: SignedWithdrawCallback) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            val str = response.body()?.string()
            val jsonObject = JSONObject(str)

            val (code, msg) = jsonObject.run {
                getInt("code") to getString("msg")
            }

            if (code in 200..299) {
                // The signer's type picks an extra stats event before the common 507: type 1
                // reports 504, type 5 reports 505, and other types report none.
                when (signer.type) {
                    1 -> StatsReporter.instance.reportStatEvent(504)
                    5 -> StatsReporter.instance.reportStatEvent(505)
                }
                StatsReporter.instance.reportStatEvent(507)
                ToastUtils.showToast("提现请求已发送")
                EventBusHelper.instance.post(IntBox<Any>(0))
                signer.viewModel.withdrawResult.value = true
            } else {
                signer.viewModel.withdrawResult.value = false
                ToastUtils.showToast(msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
