/*
 * Starts two requests. loadGrid fetches the status whose callback sets empty. loadUserAmount
 * fetches home data only to store userAmount in preferences and updates no LiveData.
 */
package main.java.com.zhangyu.ui.activity.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landeza.bean.WxGridBean
import main.java.com.zhangyu.http.ApiClient

class WxGridViewModel : ViewModel() {
    var items = ArrayList<WxGridBean>()
    val empty = MutableLiveData<Boolean>()

    fun loadGrid() {
        ApiClient.instance.fetchStatus().enqueue(WxGridCallback(this))
    }

    fun loadUserAmount() {
        ApiClient.instance.fetchHome().enqueue(HomeUserAmountCallback())
    }
}
