package com.valsato.common.utils;

import android.util.Log;

/**
 * Thin wrapper of {@link Log} that logs under the simple name of the class it was made for.
 */
public class Logger {

    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    /**
     * Returns a logger whose tag is the simple name of the given class.
     */
    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    /**
     * Logs the message at error level.
     */
    public void error(String message) {
        Log.e(mTag, message);
    }
}
