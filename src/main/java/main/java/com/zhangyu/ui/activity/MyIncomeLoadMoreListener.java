/*
 * Load-more listener that asks the activity's view model to load the page number the view model
 * currently reports, so the view model decides which page comes next.
 */
package main.java.com.zhangyu.ui.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class MyIncomeLoadMoreListener implements OnLoadMoreListener {
   final MyIncomeActivity activity;

   @Override
   public void onLoadMore() {
      this.activity.getViewModel().loadPage(this.activity.getViewModel().getPage());
   }

   MyIncomeLoadMoreListener(MyIncomeActivity activity) {
      this.activity = activity;
   }
}
