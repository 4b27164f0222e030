package com.valsato.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * Constants shared by the screens: the app's folder on external storage and the "FROM" code of
 * the event search list.
 */
public class AppConstant {

    /**
     * Folder where the camera pictures, cropped images and downloaded documents are kept: ".pb"
     * under external storage, the folder the camera intents write to.
     */
    public static final String APP_DIRECTORY_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + ".pb";

    /**
     * "FROM" code put by the event search list when it opens the home screen after a check-in.
     */
    public static final int FROM_EVENT_SEARCH_LIST = 306;
}
