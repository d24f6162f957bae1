/*
 * Two-outcome callback reporting whether an operation succeeded or failed.
 */
package com.melbenor.ads.interfaces;

public interface AdStateListener {
    void success();

    void fail();
}
