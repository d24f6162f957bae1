/*
 * Enumerates ad networks, each with a text code and a numeric id, and resolves a code string back
 * to its constant.
 */
package com.melbenor.ads.enums;

import com.melbenor.ads.tool.LogUtil;

public enum PlatformType {
    CSJ("csj", 1),
    /**
     * Shares id 1 with CSJ, so getPlatformId cannot tell these two apart; only their text codes
     * differ.
     */
    GM("gm", 1),

    YLH("ylh", 2),
    YLB("ylb", 3),
    SM("sigmob", 4),
    MT("mintegral", 5),
    KS("ks", 6),
    OW("oneway", 7),
    YKY("yky", 8),
    TOP("topon", 9),


    ;

    private final int platform_id;
    private final String text;

    PlatformType(String code, int platform_id) {
        this.text = code;
        this.platform_id = platform_id;
    }

    public String getText() {
        return this.text;
    }
    public int getPlatformId() {
        return this.platform_id;
    }

    /**
     * Scans in declaration order, ignoring case; no match or null text returns null.
     */
    public static PlatformType fromString(String text) {
        for (PlatformType b : PlatformType.values()) {
            LogUtil.d(b);
            if (b.text.equalsIgnoreCase(text)) {
                return b;
            }
        }
        return null;
    }
}
