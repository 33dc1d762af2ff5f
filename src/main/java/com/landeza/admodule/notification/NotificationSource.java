/*
 * Contract for a notification feed: init supplies the application, then setData supplies the item
 * data.
 */
package com.landeza.admodule.notification;

import android.app.Application;

public interface NotificationSource {
    void init(Application app);
    void setData(String data) throws Exception;
}
