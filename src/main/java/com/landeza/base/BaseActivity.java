/*
 * Base screen for the app's AppCompat activities. A final onCreate runs a fixed template of
 * layout, optional window background, subclass initView, automatic EventBus registration and
 * status bar styling, while overridable hooks supply the values. One main-thread Handler shared by
 * all instances runs delayed work tagged with each activity's token, and onDestroy drops that work
 * and the EventBus registration. Umeng session tracking follows onResume and onPause, and the
 * title bar's left button finishes the screen.
 */
package com.landeza.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.tencent.tmgp.zqrs.R;
import com.umeng.analytics.MobclickAgent;
import com.landeza.track.EventBusHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements OnTitleBarListener {

  /**
   * Static, so one Handler on the main looper serves every activity; cleanup for a single activity
   * relies on its token, not on the Handler.
   */
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Boxed once from hashCode and kept, so the same object is passed to postAtTime and to
   * removeCallbacksAndMessages, which matches tokens by identity.
   */
  public final Object token = hashCode();

  public final boolean postDelayed(Runnable runnable, long delayMillis) {
    // A negative delay is clamped to 0, so the runnable is due at once; e.g. -50 posts at
    // uptimeMillis() + 0. Returns false if the Handler could not enqueue it.
    return this.postAt(runnable, SystemClock.uptimeMillis() + (delayMillis < 0 ? 0 : delayMillis));
  }

  public final boolean postAt(Runnable runnable, long uptimeMillis) {
    // uptimeMillis is on the SystemClock.uptimeMillis clock, which does not advance during deep
    // sleep.
    return mainHandler.postAtTime(runnable, token, uptimeMillis);

  }

  /**
   * Final, so subclasses customise only through getLayoutId, initView and the status bar hooks.
   * The layout is set before initView, so views can be looked up there.
   */
  @Override
  protected final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    if (getBackgroundColor() != 0) {
      getWindow().setBackgroundDrawableResource(getBackgroundColor());
    }
    initView();
    // Screens with @Subscribe methods join EventBus here, unless initView registered them itself.
    if (!EventBus.getDefault().isRegistered(this) && hasSubscribers()) {
      EventBusHelper.INSTANCE.register(this);
    }
    initImmersionBar();
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onDestroy() {
    // Runnables this activity posted through postDelayed or postAt are dropped first, so none runs
    // against a destroyed screen; work posted by other activities stays queued.
    mainHandler.removeCallbacksAndMessages(token);
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBusHelper.INSTANCE.unregister(this);
    }
  }

  protected abstract int getLayoutId();

  protected abstract void initView();

  protected boolean isStatusBarDarkFont() {
    return true;
  }

  protected int getStatusBarColor() {
    return R.color.white;
  }

  private boolean hasSubscribers() {
    // getMethods lists only public methods, inherited ones included, so a @Subscribe method
    // declared on a superclass also counts.
    for (java.lang.reflect.Method m : getClass().getMethods()) {
      if (m.isAnnotationPresent(Subscribe.class)) return true;
    }
    return false;
  }

  protected boolean isImmersionBarEnabled() {
    return false;
  }

  /**
   * A colour resource id for the window background; 0 keeps the theme's.
   */
  protected int getBackgroundColor() {
    return 0;
  }

  protected boolean shouldFitSystemWindows() {
    return true;
  }

  protected boolean hasTitleBar() { return true; }

  protected boolean isSwipeBackEnabled() { return false; }

  public void startActivity(Class<? extends Activity> targetActivityClass) {
    Intent intent = new Intent(this, targetActivityClass);
    startActivity(intent);
  }

  @Override
  public void onLeftClick(View v) {
    // The title bar's left button acts as back by closing this screen.
    finish();
  }

  @Override
  public void onTitleClick(View v) {

  }

  @Override
  public void onRightClick(View v) {

  }

  private void initImmersionBar() {
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(isStatusBarDarkFont())
        .statusBarColor(getStatusBarColor())
        .fitsSystemWindows(shouldFitSystemWindows())
        .init();
  }
}
