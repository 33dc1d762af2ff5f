/*
 * Base dialog with a transparent window background that neither the back key nor an outside touch
 * can close; subclasses call super.onCreate first.
 */
package com.landeza.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle

open class BaseDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
