/*
 * Protocol consent choice as two no-argument hooks, one to allow and one to refuse.
 */
package com.talrevia.voice.lisener;

public interface UserAllowCallback {
    void allowProtocol();

    void refuseProtocol();
}
