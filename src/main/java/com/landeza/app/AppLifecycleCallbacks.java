/*
 * Implements Application.ActivityLifecycleCallbacks, but only onActivityResumed does anything;
 * every other callback is empty.
 */
package com.landeza.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.landeza.admodule.AdManager;

/**
 * Keeps AdManager's current activity: the one last resumed.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  /**
   * The application argument is not kept.
   */
  AppLifecycleCallbacks(Application application) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // No callback here clears this value, so AdManager keeps the last resumed activity even after
    // it pauses or is destroyed.
    AdManager.setCurrentActivity(activity);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
