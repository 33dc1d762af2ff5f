/*
 * Holds the LiveData that the records screen observes and starts the requests whose callbacks fill
 * it. loadPage fetches 15 records per page through WaterSourceCallback, and loadBalance fetches
 * home data through HomeBalanceCallback.
 */
package main.java.com.zhangyu.ui.activity.wallet

import androidx.lifecycle.MutableLiveData
import com.landeza.bean.WaterSourceBean
import main.java.com.zhangyu.http.ApiClient
import main.java.com.zhangyu.viewmodel.BaseViewModel

class WaterSourceViewModel : BaseViewModel() {
    /**
     * loadPage takes its page as an argument, and neither method reads or writes this field, items
     * or hasMore.
     */
    var page = 0
    var items = ArrayList<WaterSourceBean.DataBean.ContentBean>()
    var hasMore = true

    val waterSources = MutableLiveData<List<WaterSourceBean.DataBean.ContentBean>>()
    val failure = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()

    val balance = MutableLiveData<Float>()

    fun loadPage(page: Int) {
        ApiClient.instance.fetchRecords(page, 15).enqueue(WaterSourceCallback(this))
    }

    fun loadBalance() {
        ApiClient.instance.fetchHome().enqueue(HomeBalanceCallback(this))
    }
}
