/*
 * Enumerates ad event kinds. Each constant pairs a short code string, read through getAct, with a
 * Chinese display label, read through getActString.
 */
package com.melbenor.ads.enums;

public enum AdActionType {
    AD_ACTION_REQ("req", "请求"),
    AD_ACTION_REVEAL("reveal", "展示"),
    AD_ACTION_CLICK("click", "点击"),
    AD_ACTION_RETURN("return_num", "返回"),
    AD_ACTION_INSTALL("install", "安装");

    private String act;
    private String actString;

    AdActionType(String act, String actString) {
        this.act = act;
        this.actString = actString;
    }

    public String getAct() {
        return act;
    }

    public String getActString() {
        return actString;
    }
}
