/*
 * Lifecycle hook every presenter exposes for its view to call.
 */
package com.talrevia.voice.presenter;

public interface BasePresenter {
    void start();
}
