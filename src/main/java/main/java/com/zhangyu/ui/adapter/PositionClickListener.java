/*
 * Click listener bound to one list position: a click first selects that item in the adapter and
 * then posts a PositionEvent with the same position on the default EventBus.
 */
package main.java.com.zhangyu.ui.adapter;

import android.view.View;

import com.landeza.bean.PositionEvent;

import org.greenrobot.eventbus.EventBus;

final class PositionClickListener implements View.OnClickListener {
   final WxWithDrawAdapter adapter;
   final int position;

   @Override
   public final void onClick(View it) {
      this.adapter.selectItem(this.position);
      EventBus.getDefault().post(new PositionEvent(this.position));
   }

   PositionClickListener(WxWithDrawAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
