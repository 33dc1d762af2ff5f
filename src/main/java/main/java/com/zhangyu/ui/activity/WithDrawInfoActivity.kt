/*
 * Collects a name and phone number to withdraw a fixed gold amount, sends the request through
 * WithdrawViewModel, and closes once the result LiveData reports true. The amount and source type
 * reach the activity through companion fields that start sets before launching it, and initView
 * copies the amount into the instance property. The commit handler only withdraws when both
 * trimmed fields are non-empty. An EventBus IntBox event with value 200 withdraws without that
 * check.
 */
package main.java.com.zhangyu.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.tencent.tmgp.zqrs.R
import com.landeza.admodule.ad.interstitial.InterstitialAdManager
import com.landeza.base.BaseActivity
import com.landeza.clicktrigger.clickWithTrigger
import com.landeza.data.IntBox
import com.landeza.sharemodule.DebugLog
import com.landeza.track.EventBusHelper
import com.landeza.track.ToastUtils
import main.java.com.zhangyu.ui.activity.wallet.WithdrawViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithDrawInfoActivity : BaseActivity(), View.OnClickListener {

    val viewModel: WithdrawViewModel by lazy {
        ViewModelProviders.of(this).get(WithdrawViewModel::class.java)
    }

    /**
     * Runs on the main thread because it reads the EditText views. A value of 200 with a nonzero
     * amount submits whatever has been typed, even empty text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IntBox<Any>) {
        if (event.value == 200 && goldAmount != 0.0) {
            val userName = findViewById<TextInputEditText>(R.id.userName).text.toString().trim()
            val phone = findViewById<TextInputEditText>(R.id.phone).text.toString().trim()
            viewModel.withdraw(goldAmount, 1, 0, userName, phone, sourceType)
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.colorAccent
    }

    /**
     * Instance copy of the companion amount; it is readable from outside but is set only in
     * initView.
     */
    var goldAmount = 0.0
        private set
    override fun initView() {
        InterstitialAdManager.getInstance().preload(AdCallbackImpl())
        // Registered here and unregistered in onDestroy, so events arrive only between those two
        // calls.
        EventBusHelper.instance.register(this)
        // Reads the value written by start, which is 0.0 until start has run once.
        goldAmount = WithDrawInfoActivity.goldAmount

        findViewById<TextView>(R.id.tvMoney).apply {
            text = goldAmount.toString()
        }
        DebugLog.log(goldAmount.toString())

        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        findViewById<Button>(R.id.btnCommit).setOnClickListener(this)

        // The observer finishes this activity when withdrawResult becomes true.
        viewModel.withdrawResult.observe(this, FinishObserver(this))
        findViewById<Button>(R.id.btnCommit).clickWithTrigger(3000) {
            val userName = findViewById<TextInputEditText>(R.id.userName).text.toString()
                .trim()
            val phone = findViewById<TextInputEditText>(R.id.phone).text.toString().trim()
            // A name made only of spaces trims to empty, so the toast appears instead of a
            // withdraw.
            if(userName.length>0&&phone.length>0){
                viewModel.withdraw(goldAmount, 1, 0, userName, phone, sourceType)
            }else{
                ToastUtils.showToast("请填写正确的信息")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.instance.unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_with_draw_info

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgClose -> finish()
        }
    }

    override fun hasTitleBar(): Boolean = false

    /**
     * Process-wide state shared between start and initView; a later call to start overwrites it
     * for any instance that has not yet run initView.
     */
    companion object {
        var goldAmount = 0.0
        var sourceType = -1

        @JvmStatic
        fun start(context: Context, goldAmount: Double, sourceType: Int) {
            // Both fields are assigned before startActivity, so the new instance's initView reads
            // the values passed here.
            this.goldAmount = goldAmount
            this.sourceType = sourceType
            context.startActivity(Intent(context, WithDrawInfoActivity::class.java).apply {
                putExtra("goldAmount", goldAmount)
            })
        }
    }

}
