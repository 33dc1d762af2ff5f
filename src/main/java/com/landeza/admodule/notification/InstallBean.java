/*
 * Pairs the package name of an app offered for download with its notification slot index, kept as
 * a string; toString prints both.
 */
package com.landeza.admodule.notification;

public class InstallBean {
    private String pkgName;
    private String installIndex;

    public InstallBean(String pkgName,String installIndex){
        this.pkgName = pkgName;
        this.installIndex = installIndex;
    }

    @Override
    public String toString() {
        return "InstallBean{" +
                "installIndex=" + installIndex +
                ", pkgName=" + pkgName +
                '}';
    }
}
