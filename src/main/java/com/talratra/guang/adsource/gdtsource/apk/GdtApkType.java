/*
 * Holds the Type enum; the private constructor blocks instances of the outer class.
 */
package com.talratra.guang.adsource.gdtsource.apk;

public final class GdtApkType {
    private GdtApkType() {
    }

    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}
