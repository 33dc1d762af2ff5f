package com.qq.e.comm.util;

/** Stand-in for the GDT (Tencent ads) SDK's AdError, which no registry serves. */
public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }
}
