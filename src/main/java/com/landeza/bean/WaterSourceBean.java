/*
 * Holds one page of income entries: data wraps the content list. Each entry has an int type and
 * text fields for createTime, remake and amount.
 */
package com.landeza.bean;

import java.util.List;

/**
 * One page of user/watercourse/page (income entries).
 */
public class WaterSourceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ContentBean> content;

        public static class ContentBean {
            /**
             * Public fields with no getters, read directly.
             */
            public int type;
            public String createTime;
            public String remake;
            public String amount;
        }
    }
}
