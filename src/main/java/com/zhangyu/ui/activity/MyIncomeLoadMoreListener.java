package main.java.com.zhangyu.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyIncomeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
   final MyIncomeActivity activity;

   @Override
   public void onLoadMoreRequested() {
      // Requests whatever page number the view model reports now; this listener does not advance
      // it.
      this.activity.getViewModel2().loadPage(this.activity.getViewModel2().getPage());
   }

   MyIncomeLoadMoreListener(MyIncomeActivity activity) {
      this.activity = activity;
   }
}
