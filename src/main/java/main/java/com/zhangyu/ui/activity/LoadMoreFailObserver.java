/*
 * Observer that marks the income adapter's load-more module as failed on every emission; the
 * Boolean is cast but its value is not read, so false reports a failure too.
 */
package main.java.com.zhangyu.ui.activity;

import androidx.lifecycle.Observer;

final class LoadMoreFailObserver<T> implements Observer<T> {
   final MyIncomeActivity activity;

   @Override
   public final void onChanged(T it) {
      this.onLoadMoreFailed((Boolean)it);
   }

   public final void onLoadMoreFailed(Boolean it) {
      this.activity.getIncomeAdapter().getLoadMoreModule().loadMoreFail();
   }

   LoadMoreFailObserver(MyIncomeActivity activity) {
      this.activity = activity;
   }
}
