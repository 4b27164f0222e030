/*
 * Stand-in for the LinkedIn SDK's AccessToken: the token a sign-in handed back.
 */
package com.linkedin.platform;

public class AccessToken {

    private final String mValue;

    AccessToken(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
