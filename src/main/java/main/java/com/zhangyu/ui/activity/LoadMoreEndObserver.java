/*
 * Observer that marks the income adapter's load-more module as ended on every emission; the
 * Boolean is cast but its value is not read, so false ends loading as well.
 */
package main.java.com.zhangyu.ui.activity;

import androidx.lifecycle.Observer;

final class LoadMoreEndObserver<T> implements Observer<T> {
   final MyIncomeActivity activity;

   @Override
   public final void onChanged(T it) {
      this.onLoadMoreEnd((Boolean)it);
   }

   public final void onLoadMoreEnd(Boolean it) {
      this.activity.getIncomeAdapter().getLoadMoreModule().loadMoreEnd();
   }

   LoadMoreEndObserver(MyIncomeActivity activity) {
      this.activity = activity;
   }
}
