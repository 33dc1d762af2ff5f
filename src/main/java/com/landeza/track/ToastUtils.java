/*
 * Shows short centered toasts through one Toast built from the application context and reused for
 * every call.
 */
package com.landeza.track;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.Toast;

import com.landeza.app.MyApplication;

public class ToastUtils {

    private static Toast toast;

    /**
     * 复用同一个Toast，居中显示
     *
     * @param text 显示的文字
     */
    @SuppressLint("ShowToast")
    public static void showToast(String text) {
        // Built once; later calls only replace the text, so rapid calls update one toast instead
        // of queuing many.
        if (null == toast) {
            toast = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
