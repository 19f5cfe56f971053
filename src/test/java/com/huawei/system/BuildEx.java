/*
 * Tests assign osBrand; getOsBrand returns it, null until set.
 */
package com.huawei.system;

/** Huawei's OS brand lookup, for tests. */
public final class BuildEx {
    public static String osBrand;

    public static String getOsBrand() {
        return osBrand;
    }
}
