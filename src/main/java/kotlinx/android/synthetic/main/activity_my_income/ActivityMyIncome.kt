package kotlinx.android.synthetic.main.activity_my_income

import android.app.Activity
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.TitleBar
import com.tencent.tmgp.zqrs.R

// Views of activity_my_income that MyIncomeActivity uses, as the Gradle-only Android Extensions plugin made them.
val Activity.tb: TitleBar get() = findViewById(R.id.tb)!!
val Activity.activity_withdraw_go_withdraw: Button get() = findViewById(R.id.activity_withdraw_go_withdraw)!!
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)!!
