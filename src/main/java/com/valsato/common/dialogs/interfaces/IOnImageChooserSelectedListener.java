/*
 * Callback for the two image sources a chooser dialog offers: camera or gallery.
 */
package com.valsato.common.dialogs.interfaces;

public interface IOnImageChooserSelectedListener {
    void onCameraSelected();

    void onGallerySelected();
}
