/*
 * Holds one shortcut-notification item as nine String fields. All of them are set once by the
 * constructor and only read afterwards through getters.
 */
package com.landeza.admodule.notification;

public class NotificationBean {
    private String targetPackageName;
    private String targetDownloadWebviewUrl;
    private String targetWebviewUrl;
    private String targetShortcutName;
    private String targetIconUrl;
    private String targetItemId;
    private String targetIntentAction;
    private String targetIntentCategory;
    private String targetType;

    /**
     * All nine parameters are Strings in field order, so swapped arguments still compile. Nothing
     * is checked, and null is stored as given.
     */
    public NotificationBean(String targetPackageName, String targetDownloadWebviewUrl, String targetWebviewUrl,
                            String targetShortcutName, String targetIconUrl, String targetItemId,
                            String targetIntentAction, String targetIntentCategory, String targetType) {
        this.targetPackageName = targetPackageName;
        this.targetDownloadWebviewUrl = targetDownloadWebviewUrl;
        this.targetWebviewUrl = targetWebviewUrl;
        this.targetShortcutName = targetShortcutName;
        this.targetIconUrl = targetIconUrl;
        this.targetItemId = targetItemId;
        this.targetIntentAction = targetIntentAction;
        this.targetIntentCategory = targetIntentCategory;
        this.targetType = targetType;
    }

    public String getTargetPackageName() {
        return targetPackageName;
    }

    public String getTargetDownloadWebviewUrl() {
        return targetDownloadWebviewUrl;
    }

    public String getTargetWebviewUrl() {
        return targetWebviewUrl;
    }

    public String getTargetShortcutName() {
        return targetShortcutName;
    }

    public String getTargetIconUrl() {
        return targetIconUrl;
    }

    /**
     * The getter name differs from the field it returns, targetItemId.
     */
    public String getTargetId() {
        return targetItemId;
    }

    public String getTargetIntentAction() {
        return targetIntentAction;
    }

    public String getTargetIntentCategory() {
        return targetIntentCategory;
    }

    public String getTargetType() {
        return targetType;
    }

    @Override
    public String toString() {
        // Uses the field names, so the id appears as targetItemId even though its getter is
        // getTargetId.
        return "NotificationBean{" +
                "targetPackageName=" + targetPackageName +
                ", targetDownloadWebviewUrl=" + targetDownloadWebviewUrl +
                ", targetWebviewUrl=" + targetWebviewUrl +
                ", targetShortcutName=" + targetShortcutName +
                ", targetIconUrl=" + targetIconUrl +
                ", targetItemId=" + targetItemId +
                ", targetIntentAction=" + targetIntentAction +
                ", targetIntentCategory=" + targetIntentCategory +
                ", targetType=" + targetType +
                '}';
    }
}
