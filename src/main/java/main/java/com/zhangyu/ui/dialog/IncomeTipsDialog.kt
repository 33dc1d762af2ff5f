/*
 * Shows the income explanation layout as a full-width dialog on a transparent background and hides
 * the status bar on API 19 and up. Tapping outside does not close it. The close image and the
 * confirm button both dismiss it through the shared onClick, and the back key also closes it.
 */
package main.java.com.zhangyu.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.tencent.tmgp.zqrs.R

/**
 * 收益说明弹窗
 */
class IncomeTipsDialog(context: Context) : Dialog(context), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_income_tips)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //全屏显示
            val decorView = window!!.decorView
            val option = View.SYSTEM_UI_FLAG_FULLSCREEN
            // This flag hides only the status bar; the navigation bar stays visible.
            decorView.systemUiVisibility = option
        }

        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        findViewById<Button>(R.id.btnKnow).setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.imgClose || v?.id == R.id.btnKnow) {
           dismiss()
        }
    }
}
