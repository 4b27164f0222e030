/*
 * Callback that hands a received message's text to its listener as one string.
 */
package com.valsato.common.interfaces;

public interface SmsListener {
    void messageReceived(String messageText);
}
