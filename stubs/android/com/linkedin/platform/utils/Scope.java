/*
 * Stand-in for the LinkedIn SDK's Scope: the member permissions a sign-in asks for.
 */
package com.linkedin.platform.utils;

import android.text.TextUtils;

public class Scope {

    public static final String R_BASICPROFILE = "r_basicprofile";
    public static final String R_EMAILADDRESS = "r_emailaddress";

    private final String mPermissions;

    private Scope(String permissions) {
        mPermissions = permissions;
    }

    public static Scope build(String... permissions) {
        return new Scope(TextUtils.join(" ", permissions));
    }

    @Override
    public String toString() {
        return mPermissions;
    }
}
