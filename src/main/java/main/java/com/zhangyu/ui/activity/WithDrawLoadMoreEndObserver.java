/*
 * Observer that marks the withdrawal record adapter's load-more module as ended on every emission;
 * the Boolean is cast but its value is not read, so false also ends loading.
 */
package main.java.com.zhangyu.ui.activity;

import androidx.lifecycle.Observer;

final class WithDrawLoadMoreEndObserver<T> implements Observer<T> {
   final WithDrawRecordActivity activity;

   @Override
   public final void onChanged(T it) {
      this.onLoadMoreEnd((Boolean)it);
   }

   public final void onLoadMoreEnd(Boolean it) {
      this.activity.getIncomeRecordAdapter().getLoadMoreModule().loadMoreEnd();
   }

   WithDrawLoadMoreEndObserver(WithDrawRecordActivity activity) {
      this.activity = activity;
   }
}
