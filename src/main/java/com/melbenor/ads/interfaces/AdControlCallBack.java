/*
 * Callback contract through which ad code hands off event reporting and platform registration.
 */
package com.melbenor.ads.interfaces;

import com.melbenor.ads.AdInfoEntity;
import com.melbenor.ads.enums.AdActionType;

public interface AdControlCallBack {
    void checkAli();
    void postAdEvent(AdInfoEntity.AdBean adBean, AdActionType adActionType);
    void registerLaunchPlatform();
}
