/*
 * Stand-in for the LinkedIn SDK's LIApiError: a profile request that did not succeed.
 */
package com.linkedin.platform.errors;

public class LIApiError extends Exception {

    public LIApiError(String message) {
        super(message);
    }
}
