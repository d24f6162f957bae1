/*
 * Adds a reward callback that reports verification, validity and completion flags.
 */
package com.melbenor.ads.interfaces;

public interface AdRewardVideoListener extends AdListener {
    void getAward(boolean verify, boolean isRewardValid, boolean complete);
}
