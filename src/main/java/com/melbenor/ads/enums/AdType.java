/*
 * Enumerates ad formats, each with a lowercase text key and a numeric id from 1 to 7, and maps
 * text back to a constant.
 */
package com.melbenor.ads.enums;

public enum AdType {

    Reward("reward", 1),
    Native("native", 2),
    Banner("banner", 3),
    Splash("splash", 4),
    Full("full", 5),
    Interaction("interaction", 6),
    Draw("draw", 7);

    private final int type_id;
    private String text;

    AdType(String text, int type_id) {
        this.text = text;
        this.type_id = type_id;
    }

    public String getText() {
        return this.text;
    }
    public int getTypeId() {
        return type_id;
    }
    /**
     * Compares against each key in declaration order, ignoring case; unknown or null text yields
     * null, e.g. "BANNER" returns Banner.
     */
    public static AdType fromString(String text) {
        for (AdType b : AdType.values()) {
            if (b.text.equalsIgnoreCase(text)) {
                return b;
            }

        }
        return null;
    }
}
