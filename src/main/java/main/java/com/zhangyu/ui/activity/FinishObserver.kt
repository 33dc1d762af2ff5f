/*
 * Closes the withdraw-info activity when the observed withdraw result is true; false leaves it
 * open.
 */
package main.java.com.zhangyu.ui.activity

import androidx.lifecycle.Observer

internal class FinishObserver(val activity: WithDrawInfoActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        finishIfSuccess(t!!)
    }

    private fun finishIfSuccess(b: Boolean) {
        if (b)
            activity.finish()
    }

}
