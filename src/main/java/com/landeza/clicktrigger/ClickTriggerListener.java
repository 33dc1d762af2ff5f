package com.landeza.clicktrigger;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class ClickTriggerListener implements View.OnClickListener {

  final View view;
  final Function1 action;

  // Runs the action only when the click passes the trigger check
  @Override
  public final void onClick(View view) {
    if (ClickTriggerKt.allowClick(this.view)) {
      // The action receives the view captured at construction, not the onClick argument.
      action.invoke(this.view);
    }
  }

  ClickTriggerListener(View view, Function1 action) {
    this.view = view;
    this.action = action;
  }
}
