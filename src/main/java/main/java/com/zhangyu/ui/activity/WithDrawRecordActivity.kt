/*
 * Lists withdraw records with paged loading. initView builds the adapter over the view model's
 * items, requests the first page, and adds a load-more listener that asks for viewModel.page each
 * time. Results come back through RecordListObserver, which fills the adapter and advances the
 * page, while the failure and empty LiveData go to their own load-more observers. The title bar's
 * right action opens a QueryDialog.
 */
package main.java.com.zhangyu.ui.activity

import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.bar.OnTitleBarListener
import com.tencent.tmgp.zqrs.R
import com.landeza.base.BaseActivity
import main.java.com.zhangyu.ui.dialog.QueryDialog
import main.java.com.zhangyu.ui.activity.wallet.WithDrawRecordViewModel
import main.java.com.zhangyu.ui.adapter.IncomeRecordAdapter

class WithDrawRecordActivity : BaseActivity(), OnTitleBarListener {

    val viewModel: WithDrawRecordViewModel by lazy {
        ViewModelProviders.of(this).get(WithDrawRecordViewModel::class.java)
    }

    lateinit var incomeRecordAdapter: IncomeRecordAdapter
    override fun getLayoutId(): Int = R.layout.activity_income_record

    override fun initView() {
        findViewById<com.hjq.bar.TitleBar>(R.id.tb).apply {
            setOnTitleBarListener(this@WithDrawRecordActivity)
        }

        // Created in initView so the lateinit field is set before onRightClick can use it.
        dialog = QueryDialog(this)
        // The adapter starts over viewModel.items; RecordListObserver later replaces or appends
        // entries through setList and addData.
        incomeRecordAdapter = IncomeRecordAdapter(R.layout.item_income_record, viewModel.items)
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@WithDrawRecordActivity)
            adapter = this@WithDrawRecordActivity.incomeRecordAdapter
            addItemDecoration(DividerItemDecoration(this@WithDrawRecordActivity, RecyclerView.VERTICAL))
        }
        viewModel.loadRecords(viewModel.page, viewModel.pageSize)
        // Scrolling to the end asks for the next page (RecordListObserver advances page).
        incomeRecordAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadRecords(viewModel.page, viewModel.pageSize) }

        // These observers are attached after the first request, but LiveData still delivers a
        // value set earlier once this activity is active.
        viewModel.records.observe(this, RecordListObserver(this))
        viewModel.failure.observe(this, WithDrawLoadMoreFailObserver(this))
        viewModel.empty.observe(this, WithDrawLoadMoreEndObserver(this))
    }

    private lateinit var dialog: QueryDialog

    override fun onRightClick(v: View?) {
        dialog.show()
    }
}
