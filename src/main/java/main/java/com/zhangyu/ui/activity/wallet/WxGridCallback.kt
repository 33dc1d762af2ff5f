/*
 * Sets the view model's empty flag from a status response: true when the body or its data is null,
 * false otherwise. Failures are only logged and leave the flag unchanged.
 */
package main.java.com.zhangyu.ui.activity.wallet

import com.landeza.network.response.BaseBean
import com.landeza.sharemodule.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WxGridCallback(private val viewModel: WxGridViewModel) : Callback<BaseBean<Any>> {
    override fun onFailure(call: Call<BaseBean<Any>>, t: Throwable) {
        DebugLog.log("onFailure" + t.message)
    }

    override fun onResponse(call: Call<BaseBean<Any>>, response: Response<BaseBean<Any>>) {
        val data = response.body()
        viewModel.empty.value = data?.data == null
    }
}
