/*
 * Holds paging state and the LiveData for the withdrawal history screen. loadRecords requests one
 * page and lets WithDrawRecordCallback post records, empty or failure.
 */
package main.java.com.zhangyu.ui.activity.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landeza.bean.WithDrawRecordBean
import main.java.com.zhangyu.http.ApiClient

class WithDrawRecordViewModel : ViewModel() {
    var page = 0
    val pageSize = 15
    var items = ArrayList<WithDrawRecordBean.DataBean.ContentBean>()
    var hasMore = true

    val records = MutableLiveData<List<WithDrawRecordBean.DataBean.ContentBean>>()
    val failure = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()

    /**
     * The pageSize argument is passed through as given; the field of 15 is not read here.
     */
    fun loadRecords(page: Int, pageSize: Int) {
        ApiClient.instance.fetchHistory(page, pageSize).enqueue(WithDrawRecordCallback(this))
    }
}
