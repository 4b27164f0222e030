/*
 * Stand-in for the LinkedIn SDK's LIAuthError: a sign-in that did not succeed.
 */
package com.linkedin.platform.errors;

public class LIAuthError extends Exception {

    public LIAuthError(String message) {
        super(message);
    }
}
