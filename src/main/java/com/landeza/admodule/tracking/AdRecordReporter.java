/*
 * Fire-and-forget entry points that queue a report task on the shared fixed pool and return at
 * once. Exceptions thrown during submission are swallowed, so callers never see a failure.
 */
package com.landeza.admodule.tracking;

import com.landeza.admodule.threading.ExecutorManager;

public class AdRecordReporter {
    /**
     * type selects the endpoint in HttpGetTask: 0 for show, 1 for click, 2 for install.
     */
    public static void report(String path, int type, String advertiserId,
                              String appId, String id) {
        try {
            ExecutorManager.getInstance().getFixedExecutor().execute(
                    new HttpGetTask(type, path, advertiserId, appId, id));
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Queues a ReportTask that carries the error code and message for an app and slot.
     */
    public static void report(String appId,String slotId,
                              String errorCode, String errorMsg) {
        try {
            ExecutorManager.getInstance().getFixedExecutor().execute(
                    new ReportTask(appId, slotId, errorCode, errorMsg));
        } catch (Exception e) {
            //ignored
        }
    }

}
