/*
 * Entry screen that records first entry, sends report events and blocks until four runtime
 * permissions are granted. XXPermissions calls back into hasPermission or noPermission on this
 * activity. Full grant starts the ad modules, finishes the splash and opens AppActivity. A
 * permanent denial opens system settings, any other denial asks again after one second, and
 * onRestart re-checks on return.
 */
package main.java.com.zhangyu.ui.activity

import com.blankj.utilcode.util.SPUtils
import com.bytedance.applog.GameReportHelper
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.tmgp.zqrs.R
import com.landeza.admodule.AdManager
import com.landeza.base.BaseActivity
import com.landeza.track.EnterGameState
import com.landeza.track.ErrorCodeReporter
import com.landeza.track.ToastUtils
import javascript.AppActivity

class SplashActivity : BaseActivity(), OnPermission {

    override fun getLayoutId(): Int =
        R.layout.activity_splash

    override fun initView() {
        // The flag and error code 1001 are written only while EnterGameState reports no earlier
        // entry.
        if (!EnterGameState.isEnterGame()) {
            SPUtils.getInstance().put("is_enter_game",true)
            ErrorCodeReporter.reportErrorCode(1001)
        }
        GameReportHelper.onEventRegister("wechat", true)
        GameReportHelper.onEventPurchase("gift", "flower", "008", 1, "wechat", "¥", true, 1)
        requestPermission()
    }

    override fun hasPermission(granted: MutableList<String>?, isAll: Boolean) {
        // A partial grant only shows a toast; no new request is made from here.
        if (isAll) {
            AdManager.getInstance().requestAdData()
            AdManager.getInstance().startAdModules()
            // finish() only schedules teardown, so the startActivity below still runs.
            finish()
            startActivity(AppActivity::class.java)
        } else {
            ToastUtils.showToast("您有权限尚未申请")
        }
    }

    override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
        // Permanently denied: open the settings page; otherwise ask again after a second
        if (quick) {
            XXPermissions.gotoPermissionSettings(this, true)
        } else {
            postDelayed(Runnable {
                    requestPermission()
                }, 1000L)
        }
    }


    /**
     * Runs when returning from the settings page. This permission list must match the one in
     * requestPermission. Null is passed because the granted list is unused.
     */
    override fun onRestart() {
        super.onRestart()
        val isGetPermission: Boolean = XXPermissions.isHasPermission(this, Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE, Permission.ACCESS_FINE_LOCATION, Permission.READ_EXTERNAL_STORAGE)
        if (isGetPermission) {
            hasPermission(null, true)
        } else {
            requestPermission()
        }
    }

    fun requestPermission() {
        // This activity serves as both the context and the OnPermission callback.
        XXPermissions.with(this@SplashActivity).permission(Permission.READ_PHONE_STATE,Permission.WRITE_EXTERNAL_STORAGE,Permission.ACCESS_FINE_LOCATION,Permission.READ_EXTERNAL_STORAGE).request(this);
    }
}
