/*
 * Observer that casts each emitted value to Float and passes its decimal string form to the income
 * activity's money animation.
 */
package main.java.com.zhangyu.ui.activity;

import androidx.lifecycle.Observer;

final class AmountObserver<T> implements Observer<T> {
   final MyIncomeActivity activity;

   @Override
   public final void onChanged(T it) {
      this.onAmountChanged((Float)it);
   }

   public final void onAmountChanged(Float it) {
      // String.valueOf on a float always gives a decimal form, so 3f becomes "3.0" and 12.5f
      // becomes "12.5".
      String amount = String.valueOf(it.floatValue());
      this.activity.animateMoney(amount);
   }

   AmountObserver(MyIncomeActivity activity) {
      this.activity = activity;
   }
}
