/*
 * Shows the dialog_query layout full width on a transparent background. Unlike IncomeTipsDialog,
 * it also closes on a tap outside. The close image and the confirm button both just dismiss it.
 */
package main.java.com.zhangyu.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.tencent.tmgp.zqrs.R

class QueryDialog(context: Context) : Dialog(context), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_query)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        setCanceledOnTouchOutside(true)

        findViewById<ImageView>(R.id.btnClose).setOnClickListener(this)
        findViewById<Button>(R.id.btnKnow).setOnClickListener(this)
    }

    /**
     * The view is taken as non-null; Android passes the clicked view to this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClose -> dismiss()
            R.id.btnKnow -> dismiss()
        }
    }
}
