/*
 * Single no-argument hook through which a payment result asks its page to close.
 */
package com.talrevia.voice.lisener;

public interface PaymentResultCallback {
    void closePage();
}
