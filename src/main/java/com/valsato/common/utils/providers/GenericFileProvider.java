/*
 * A FileProvider subclass whose only addition is a public authority string constant.
 */
package com.valsato.common.utils.providers;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

    public static final String AUTHORITY  = "com.valsato.common.utils.providers";

}
