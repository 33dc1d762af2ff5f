/*
 * Runs a withdrawal screen that reads sign-in dates, day counters, the balance and the highest car
 * level from SPUtils preferences. It lets the user sign in once per calendar day and animates the
 * balance. Events delivered on the main thread drive the rest: a PositionEvent picks a withdrawal
 * tier, and refreshWithdrawState enables the withdraw button only when visit days, balance and car
 * level all qualify. An IntBox with value 0 reloads the balance. initView must run first, because
 * the tier checks compare against the moneyAmount and carHighestLevel it loads.
 */
package main.java.com.zhangyu.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.SPUtils
import com.orhanobut.logger.Logger
import com.tencent.tmgp.zqrs.R
import com.landeza.base.BaseActivity
import com.landeza.bean.PositionEvent
import com.landeza.clicktrigger.clickWithTrigger
import com.landeza.data.IntBox
import com.landeza.track.ErrorCodeReporter
import com.landeza.track.SignDateUtil
import com.landeza.track.ToastUtils
import main.java.com.zhangyu.ui.adapter.WxWithDrawAdapter
import main.java.com.zhangyu.ui.activity.wallet.WxGridViewModel

import javascript.AppActivity

import kotlinx.android.synthetic.main.activity_with_draw.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithDrawActivity : BaseActivity(), View.OnClickListener {
    internal lateinit var withDrawAdapter: WxWithDrawAdapter
    /**
     * Read once in initView and never refreshed here, so tier checks use the level as it was when
     * the page opened.
     */
    private var carHighestLevel = 0
    /**
     * Index of the selected tier; it stays 0 (the 0.3 tier) until a PositionEvent arrives.
     */
    private var position = 0
    /**
     * If position falls outside 0..8, the previous amount is kept.
     */
    private var withdrawAmount = 0.0
    private var isSigned = false
    private var signDays = 0
    /**
     * Counts distinct days the page was opened (stored under "signDays1"), separate from signDays,
     * which counts button sign-ins; only this counter gates withdrawal.
     */
    private var lastSignDays = 0
    internal val viewModel: WxGridViewModel by lazy { ViewModelProviders.of(this).get(WxGridViewModel::class.java) }
    private var moneyAmount = ""
    private var displayedMoney = ""
    private var signTimes = ""
    private var lastSignTimes = ""

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Stays disabled until refreshWithdrawState finds a tier whose checks all pass.
        btnWithdraw.isEnabled = false
        isSigned = SPUtils.getInstance().getBoolean("isSign")
        signDays = SPUtils.getInstance().getInt("signDays", 0)
        lastSignDays = SPUtils.getInstance().getInt("signDays1", 0)
        val today=SignDateUtil.getToday()
        signTimes = SPUtils.getInstance().getString("signTimes")
        lastSignTimes = SPUtils.getInstance().getString("signTimes1")
        // Count each new day on which this page is opened
        if (today != lastSignTimes) {
                // Storing today's date means reopening the page on the same day does not increment
                // again; only the stored count changes, not the lastSignDays field.
                SPUtils.getInstance().put("signTimes1",today)
                SPUtils.getInstance().put("signDays1",lastSignDays+1)
            }
        // The fast-withdraw row hides only when the count equals exactly 15.
        if (signDays==15){
            llFastWithdraw.visibility = View.GONE
        }
            tvSignDays.text = "已连续签到${signDays}/15天"
        if (signTimes == SignDateUtil.getToday()) {
            btnSign.text = "已签到"
        } else {
            btnSign.text = "签到"
        }
        // The stored date is reread inside the handler so a sign-in made since initView is
        // detected.
        btnSign.clickWithTrigger(3000) {
            val today=SignDateUtil.getToday()
            signTimes = SPUtils.getInstance().getString("signTimes")
            if (today == signTimes) {
                ToastUtils.showToast("您已经签到过了,请第二天再来签到!")
            } else {
                ErrorCodeReporter.instance.reportErrorCode(20036)
                SPUtils.getInstance().put("signTimes", today)
                SPUtils.getInstance().put("signDays", signDays+1)
                btnSign.text = "已签到"
                // The label reads the stored count back, so it shows the value just written.
                tvSignDays.text = "已连续签到${SPUtils.getInstance().getInt("signDays")}/15天"
                ToastUtils.showToast("签到成功,离奖励更进一步了!")
            }
        }
        moneyAmount = SPUtils.getInstance().getString("MONEY_AMOUNT")  //设置初始金额
        carHighestLevel = SPUtils.getInstance().getInt("CAR_HIGHEST_LEVEL")
        displayedMoney = moneyAmount
        tb.setOnTitleBarListener(this)
        btnCompose.setOnClickListener(this)
        btnWithdraw.setOnClickListener(this)
        animateMoney(moneyAmount)
        viewModel.loadGrid()
        viewModel.empty.observe(this, WxGridObserver(this))
    }

    /**
     * Animates from 0 to the amount over 1500 ms; a non-numeric string makes toFloat throw, which
     * is caught and printed, so no animation runs.
     */
    fun animateMoney(money_amount: String) {
        try {
            val valueAnimator = ValueAnimator.ofFloat(0F, money_amount.toFloat())
            valueAnimator.duration = 1500
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.addUpdateListener(AmountAnimationListener(this))
            valueAnimator.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_with_draw
    }

    override fun getBackgroundColor(): Int {
        return R.color.white
    }

    override fun shouldFitSystemWindows(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCompose -> {
                startActivity(AppActivity::class.java)
                finish()
            }
            R.id.btnWithdraw -> {
                // Maps the tier index to the amount passed to WithDrawInfoActivity, e.g. position
                // 3 gives 3.0.
                withdrawAmount = when (position) {
                    0 -> 0.3
                    1 -> 0.5
                    2 -> 1.0
                    3 -> 3.0
                    4 -> 5.0
                    5 -> 20.0
                    6 -> 100.0
                    7 -> 200.0
                    8 -> 500.0
                    else -> withdrawAmount
                }
                WithDrawInfoActivity.start(this, withdrawAmount, 0)
            }
        }
    }

    override fun onRightClick(view: View?) {
        startActivity(WithDrawRecordActivity::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PositionEvent) {
        position = event.position
        Logger.d(position)
        // Each tier passes its amount, required car level and required day count; e.g. position 2
        // needs level 30 and 7 days, while positions 6 to 8 need 0 days, so their day check always
        // passes.
        when (event.position) {
            0 -> {
                refreshWithdrawState("0.3", carHighestLevel, 1, 2)
            }
            1 -> {
                refreshWithdrawState("0.5", carHighestLevel, 1, 5)
            }
            2 -> {
                refreshWithdrawState("1", carHighestLevel, 30, 7)
            }
            3 -> {
                refreshWithdrawState("3", carHighestLevel, 40, 10)
            }
            4 -> {
                refreshWithdrawState("5", carHighestLevel, 50, 15)
            }
            5 -> {
                refreshWithdrawState("20", carHighestLevel, 60, 20)
            }
            6 -> {
                refreshWithdrawState("100", carHighestLevel, 70, 0)
            }
            7 -> {
                refreshWithdrawState("200", carHighestLevel, 80, 0)
            }
            8 -> {
                refreshWithdrawState("500", carHighestLevel, 90, 0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshWithdrawState(
        needAmount: String,
        carLevel: Int,
        withDrawNeedLevel: Int,
        withDrawNeedSignDays: Int
    ) {
        // Reread from preferences because initView wrote the incremented count only to storage.
        lastSignDays = SPUtils.getInstance().getInt("signDays1")
        Logger.d("signDays1: $lastSignDays\n needAmount: $needAmount\nmCurrentCarLevel: $carLevel\nmNeedCarLevel: $withDrawNeedLevel\nwithDrawNeedSignDays: $withDrawNeedSignDays")
        // On failure only the toast and button change; the panel, labels and progress keep the
        // previous tier's values.
        if (lastSignDays < withDrawNeedSignDays) {
            ToastUtils.showToast("请达到天数再来尝试")
            btnWithdraw.isEnabled = false
        } else {
            // The ll panel is shown only when the balance is enough but the car level is not.
            if (moneyAmount.toDouble() < needAmount.toDouble()) {
                ll.visibility = View.GONE
            } else {
                if (carLevel < withDrawNeedLevel) {
                    ll.visibility = View.VISIBLE
                } else {
                    ll.visibility = View.GONE
                }
            }
            tvNeedAmount.text = needAmount
            tvCarTargetLevel.text = "车辆等级达到${withDrawNeedLevel}级即可解锁"
            tvCarAmount.text = "当前车辆最高等级为${carLevel}级"
            // Percentage of the required level, e.g. level 12 against 30 gives 40; a level above
            // the requirement yields more than 100.
            pb.progress = Math.round(carLevel * 100.0 / withDrawNeedLevel).toInt()
            // The button enables only when both the car level and the balance meet the tier.
            if (carLevel >= withDrawNeedLevel) {
                if (moneyAmount.toDouble() < needAmount.toDouble()) {
                    btnWithdraw.setBackgroundResource(R.drawable.shape_btn_corners_unclick)
                    btnWithdraw.isEnabled = false
                } else {
                    btnWithdraw.setBackgroundResource(R.drawable.shape_btn_corners_click)
                    btnWithdraw.isEnabled = true
                }
            } else {
                btnWithdraw.setBackgroundResource(R.drawable.shape_btn_corners_unclick)
                btnWithdraw.isEnabled = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshGold(event: IntBox<Any>) {
        // Only value 0 is handled: after requesting a reload, it reads MONEY_AMOUNT, updates
        // moneyAmount for later tier checks and re-animates from 0. The button state is not
        // recomputed until the next PositionEvent.
        when (event.value) {
            0 -> {
                viewModel.loadUserAmount()
                val money = SPUtils.getInstance().getString("MONEY_AMOUNT")
                moneyAmount = money
                animateMoney(money)
            }
        }
    }
}
