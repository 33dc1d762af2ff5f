/*
 * Puts the view's window into sticky immersive full screen, hiding the status and navigation bars,
 * on API 19 and up. Older devices are left unchanged.
 */
package com.landeza.track;

import android.os.Build;
import android.view.View;

public class SystemUiUtils {

    public static void hideSystemUi(View view) {
        // IMMERSIVE_STICKY exists only from KitKat. The LAYOUT_ flags keep content laid out under
        // the bars, so it does not jump when a swipe briefly reveals them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    //全屏
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    //隐藏导航栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    //隐藏状态栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    //   SYSTEM_UI_FLAG_IMMERSIVE_STICKY:粘性沉浸模式
                    // SYSTEM_UI_FLAG_IMMERSIVE：沉浸模式
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(uiOptions);
        }
    }
}
