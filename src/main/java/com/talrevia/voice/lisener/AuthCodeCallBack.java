/*
 * Auth code outcome: a no-argument success hook or a failure with a message.
 */
package com.talrevia.voice.lisener;

public interface AuthCodeCallBack {


    void authCodeSucessed();

    void authCodeFailed(String s);
}
