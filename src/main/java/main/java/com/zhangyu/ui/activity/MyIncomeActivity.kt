/*
 * Shows the user's income: a paged list and a balance figure that counts up, both fed by one
 * shared WaterSourceViewModel. initView builds the adapter over viewModel.items, starts the
 * balance and first-page loads, then attaches observer and listener objects that each take this
 * activity, so the activity's public viewModel and incomeAdapter are what they reach. EventBus
 * delivers IntBox events on the main thread, and a value of 0 reloads the balance and replays the
 * count-up from the stored amount.
 */
package main.java.com.zhangyu.ui.activity

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.tencent.tmgp.zqrs.R
import com.landeza.base.BaseActivity
import com.landeza.data.IntBox
import kotlinx.android.synthetic.main.activity_my_income.*
import main.java.com.zhangyu.ui.activity.wallet.WaterSourceViewModel
import main.java.com.zhangyu.ui.adapter.MyIncomeAdapter
import main.java.com.zhangyu.ui.dialog.IncomeTipsDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyIncomeActivity : BaseActivity(), View.OnClickListener, OnTitleBarListener {
    override fun getLayoutId() = R.layout.activity_my_income

    override fun isSwipeBackEnabled() = true

    override fun initView() {
        tb.setOnTitleBarListener(this)
        tipDialog = IncomeTipsDialog(this)
        activity_withdraw_go_withdraw.setOnClickListener(this)
        rv.layoutManager = LinearLayoutManager(this)
        rv.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        // The adapter wraps the view model's own items list, so pages added there appear in the
        // same list. It is created before the load-more listener and observers are attached.
        incomeAdapter = MyIncomeAdapter(R.layout.item_my_income, viewModel.items)
        incomeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        rv.adapter = incomeAdapter
        incomeAdapter.loadMoreModule.setOnLoadMoreListener(MyIncomeLoadMoreListener(this))
        viewModel.loadBalance()
        // Loading starts before the observers are registered.
        viewModel.loadPage(viewModel.page)
        viewModel.waterSources.observe(this, IncomeListObserver(this))
        viewModel.failure.observe(this, LoadMoreFailObserver(this))
        viewModel.empty.observe(this, LoadMoreEndObserver(this))
        viewModel.balance.observe(this, AmountObserver(this))
    }

    /**
     * Lazy so the ViewModel is resolved on first use in initView, after the activity exists.
     * ViewModelProviders keeps the same instance across configuration changes.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(WaterSourceViewModel::class.java) }
    /**
     * lateinit: reading it before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var incomeAdapter: MyIncomeAdapter
    private lateinit var tipDialog: IncomeTipsDialog

    /**
     * Animates from 0 up to the parsed amount. For example, "12.5" runs 0 → 12.5 over 1500 ms,
     * slowing toward the end, and each frame goes to GoldAnimationListener.
     */
    fun animateMoney(money_amount: String){
        try {
            val va = ValueAnimator.ofFloat(0f, money_amount.toFloat())
            va.duration = 1500
            va.interpolator = DecelerateInterpolator()
            va.addUpdateListener(GoldAnimationListener(this))
            va.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRightClick(v: View?) {
        tipDialog.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.activity_withdraw_go_withdraw -> startActivity(WithDrawActivity::class.java)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshGold(event: IntBox<Any>) {
        // Only value 0 is handled; any other value does nothing.
        when (event.value) {
            0 -> {
                viewModel.loadBalance()
                // The amount is read from SharedPreferences right away, not from the balance
                // LiveData that loadBalance refreshes.
                var moneyAmount = SPUtils.getInstance().getString("MONEY_AMOUNT")
                animateMoney(moneyAmount)
            }
        }
    }

}
