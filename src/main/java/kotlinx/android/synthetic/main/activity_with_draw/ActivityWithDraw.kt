/*
 * Extension properties that look up views of the withdraw screen by id on every read, without
 * caching, and throw NullPointerException when the activity's current layout lacks that id.
 * Repeated reads repeat the search, so a view used many times is better kept in a local. tb has a
 * same-named twin in the my-income package, so a file importing both packages' tb gets an
 * ambiguity error.
 */
package kotlinx.android.synthetic.main.activity_with_draw

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.hjq.bar.TitleBar
import com.tencent.tmgp.zqrs.R

// Views of activity_with_draw that WithDrawActivity uses, as the Gradle-only Android Extensions plugin made them.
val Activity.tb: TitleBar get() = findViewById(R.id.tb)!!
val Activity.btnWithdraw: Button get() = findViewById(R.id.btnWithdraw)!!
val Activity.btnSign: Button get() = findViewById(R.id.btnSign)!!
val Activity.btnCompose: Button get() = findViewById(R.id.btnCompose)!!
val Activity.llFastWithdraw: LinearLayout get() = findViewById(R.id.llFastWithdraw)!!
val Activity.ll: LinearLayout get() = findViewById(R.id.ll)!!
val Activity.tvSignDays: TextView get() = findViewById(R.id.tvSignDays)!!
val Activity.tvNeedAmount: TextView get() = findViewById(R.id.tvNeedAmount)!!
val Activity.tvCarTargetLevel: TextView get() = findViewById(R.id.tvCarTargetLevel)!!
val Activity.tvCarAmount: TextView get() = findViewById(R.id.tvCarAmount)!!
val Activity.pb: ProgressBar get() = findViewById(R.id.pb)!!
