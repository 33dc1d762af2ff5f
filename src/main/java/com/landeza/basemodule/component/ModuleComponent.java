/*
 * View-level module contract: orientation changes and detachment, dispatched by
 * ViewModuleDispatcher.
 */
package com.landeza.basemodule.component;

public abstract class ModuleComponent {

  public abstract void onOrientationChanged(boolean isLandscape);

  public abstract void onDetach();
}
