/*
 * Observer that marks the withdrawal record adapter's load-more module as failed on every
 * emission; the Boolean is cast but its value is not read, so false also reports failure.
 */
package main.java.com.zhangyu.ui.activity;

import androidx.lifecycle.Observer;

final class WithDrawLoadMoreFailObserver<T> implements Observer<T> {
   final WithDrawRecordActivity activity;

   @Override
   public final void onChanged(T it) {
      this.onLoadMoreFailed((Boolean)it);
   }

   public final void onLoadMoreFailed(Boolean it) {
      this.activity.getIncomeRecordAdapter().getLoadMoreModule().loadMoreFail();
   }

   WithDrawLoadMoreFailObserver(WithDrawRecordActivity activity) {
      this.activity = activity;
   }
}
