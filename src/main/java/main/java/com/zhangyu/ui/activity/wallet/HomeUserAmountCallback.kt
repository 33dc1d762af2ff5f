/*
 * Handles the home-data response by saving the top-level userAmount, as a string, under
 * "MONEY_AMOUNT" in SPUtils preferences. This is the same key the balance callback fills; failures
 * are ignored.
 */
package main.java.com.zhangyu.ui.activity.wallet

import com.blankj.utilcode.util.SPUtils
import com.landeza.bean.HomeBean
import com.landeza.network.response.BaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeUserAmountCallback : Callback<BaseBean<HomeBean>> {

    override fun onResponse(call: Call<BaseBean<HomeBean>>, response: Response<BaseBean<HomeBean>>) {
        val data = response.body()
        val userAmount = data?.data?.userAmount
        userAmount?.let {
            SPUtils.getInstance().put("MONEY_AMOUNT", userAmount.toString())
        }
    }

    override fun onFailure(call: Call<BaseBean<HomeBean>>, t: Throwable) {
    }
}
