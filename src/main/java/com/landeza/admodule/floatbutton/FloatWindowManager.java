/*
 * Shows a single draggable floating button as a system overlay window. On API 23 and up, show
 * builds the window only when overlay permission is granted. Otherwise it asks for the permission
 * and shows nothing, so show must be called again. createView measures the screen, fills one
 * LayoutParams, and adds the button. The package-private fields are shared with
 * FloatTouchListener, which moves the window through those same params.
 */
package com.landeza.admodule.floatbutton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.landeza.admodule.AdManager;
import com.landeza.admodule.util.OverlayPermissionUtil;

public class FloatWindowManager {

   /**
    * Created lazily by the synchronized getInstance, so concurrent first calls get one object.
    */
   static private FloatWindowManager instance;

    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    /**
     * Window size in pixels; FloatTouchListener also uses width to place the button flush with the
     * right edge.
     */
    int width = 80;
    private  int height = 80;
    int screenWidth = 0;
    private int screenHeight = 0;
    private static boolean running;
    long lastTouchTime;

    ZYButton floatButton = null;

    private FloatWindowManager() {

    }

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void  show(final String url, final String clickUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查 是否有悬浮窗权限
            if (Settings.canDrawOverlays(AdManager.getCurrentActivity())) {
                createView(url,clickUrl);
            } else {
                OverlayPermissionUtil.requestPermission(AdManager.getCurrentActivity());
            }
        } else {
            createView(url,clickUrl);
        }
    }

    private void createView(final String url, final String clickUrl) {


        // 如果已经创建了，就直接返回
        if (floatButton != null) {
            return;
        }

        // Once set, this flag and the floatButton check make every later createView return at
        // once.
        if (running) {
            return;
        }

        running = true;

        windowManager = (WindowManager) AdManager.getApplication().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = Gravity.LEFT;

        // Overlays from API 26 must use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O) {

            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {

            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Not focusable, so key input stays with the app below, and not touch-modal, so touches
        // outside the button reach the windows beneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.x = 20;

        floatButton = new ZYButton(AdManager.getCurrentActivity());
        floatButton.setUrl(url);
        floatButton.setOnTouchListener(new FloatTouchListener(this,clickUrl));

        windowManager.addView(floatButton, layoutParams);
    }
}
