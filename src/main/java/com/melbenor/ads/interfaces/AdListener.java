/*
 * Callbacks for an ad's display, click, close and failed-display events.
 */
package com.melbenor.ads.interfaces;

public interface AdListener {
    void show();

    void click();

    void close();

    void showFail();
}
