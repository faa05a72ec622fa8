/*
 * Repeated consent prompt outcome as two no-argument hooks, one to re-allow and one to re-refuse.
 */
package com.talrevia.voice.lisener;

public interface UserAllowReTipsCallback {
    void reAllow();

    void reRefuse();
}
