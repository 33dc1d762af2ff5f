package com.landeza.bean;

/**
 * data of user/withdraw/salt: the server time and the salt that sign a withdrawal.
 */
public class SaltBean {
    private String timeStamp;
    private String value;

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getValue() {
        return value;
    }
}
