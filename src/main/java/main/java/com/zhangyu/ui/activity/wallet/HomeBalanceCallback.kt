/*
 * Handles the home-data response for the balance display. It reads the user's account balance,
 * stores it under "MONEY_AMOUNT" in SPUtils preferences, and publishes it as a Float on the view
 * model's balance LiveData.
 */
package main.java.com.zhangyu.ui.activity.wallet

import com.blankj.utilcode.util.SPUtils
import com.landeza.bean.HomeBean
import com.landeza.network.response.BaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBalanceCallback(private val viewModel: WaterSourceViewModel) : Callback<BaseBean<HomeBean>> {

    override fun onResponse(call: Call<BaseBean<HomeBean>>, response: Response<BaseBean<HomeBean>>) {
        val data = response.body()
        val accountBalance = data?.data?.user?.accountBalance
        accountBalance?.let {
            SPUtils.getInstance().put("MONEY_AMOUNT", accountBalance)
        }
        // This runs even when the balance is null, so observers then receive null.
        viewModel.balance.value = accountBalance?.toFloat()
    }

    override fun onFailure(call: Call<BaseBean<HomeBean>>, t: Throwable) {
    }
}
