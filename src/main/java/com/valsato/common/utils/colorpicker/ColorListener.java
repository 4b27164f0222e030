package com.valsato.common.utils.colorpicker;

/**
 * Told the colour confirmed in the colour picker dialog.
 */
public interface ColorListener {

    void onColorSelected(ColorEnvelope envelope);
}
