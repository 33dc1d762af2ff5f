/*
 * Parses the paged records response by hand with Gson and reports the result through
 * WaterSourceViewModel. A non-empty content list goes to waterSources and an empty one sets empty.
 * A network failure or a missing body sets failure.
 */
package main.java.com.zhangyu.ui.activity.wallet

import com.google.gson.Gson
import com.landeza.bean.WaterSourceBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WaterSourceCallback(private val viewModel: WaterSourceViewModel) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.failure.value = true
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        val gson = Gson()
        // A null response returns without touching any LiveData, so no observer is notified.
        if (response == null) {
            return
        }
        val datas = response.body()
        if (datas == null) {
            viewModel.failure.value = true
            return
        }
        val mDataBean = gson.fromJson(datas.string(), WaterSourceBean::class.java)
        val data = mDataBean.getData()
        val resultItems = data.content
        if (resultItems.size > 0) {
            viewModel.waterSources.value = resultItems
        } else if (resultItems.size == 0) {
            viewModel.empty.value = true
        }
    }
}
