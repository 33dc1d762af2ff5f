package com.landeza.ui.widget

import android.view.View

/**
 * Taps on the dialog's image count toward the three taps that open DataActivity.
 */
class ImageClickListener(private val dialog: StreamAdDialog) : View.OnClickListener {
    override fun onClick(v: View) = dialog.onTitleTapped()
}
