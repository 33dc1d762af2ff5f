package com.landeza.admodule.util;

public class ResponseFormatter {
    /**
     * The server's answer carries "_mvc_" markers, dropped before the JSON is parsed (as
     * NotificationSourceImpl does).
     */
    public static String format(String content) {
        return content.replaceAll("_mvc_", "");
    }
}
