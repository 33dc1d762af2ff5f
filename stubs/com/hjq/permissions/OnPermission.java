package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' (old API) result listener. */
public interface OnPermission {
    /** all: whether every asked permission was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** quick: whether a denial is permanent (Android will not ask again). */
    void noPermission(List<String> denied, boolean quick);
}
