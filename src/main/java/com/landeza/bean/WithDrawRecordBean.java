/*
 * Plain JSON-shaped data holder: one reply's data holds a content list, and each entry carries a
 * record's type, status, creation and modification times and amount.
 */
package com.landeza.bean;

import java.util.List;

/**
 * One page of user/withdraw/page (withdrawal records).
 */
public class WithDrawRecordBean {
    public DataBean data;

    public static class DataBean {
        public List<ContentBean> content;

        public static class ContentBean {
            public int type;
            public int status;
            public String createTime;
            public String modTime;
            public double amount;
        }
    }
}
