package com.valsato.common.utils;

import android.content.Context;

import com.valsato.R;
import com.valsato.common.utils.colorpicker.ColorEnvelope;
import com.valsato.common.utils.colorpicker.ColorListener;
import com.valsato.common.utils.colorpicker.ColorPickerDialog;

/**
 * A plain colour picker: a dialog of colour swatches starting at a given colour, which tells its
 * {@link OnColorChangedListener} the colour confirmed.
 */
public class ColorPicker {

    private Context mContext;
    private OnColorChangedListener mListener;
    private int mInitialColor;

    public ColorPicker(Context context, OnColorChangedListener listener, int initialColor) {
        mContext = context;
        mListener = listener;
        mInitialColor = initialColor;
    }

    public void show() {
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(mContext, 0);
        builder.setTitle(R.string.dialog_title_color_picker);
        builder.setColor(mInitialColor);
        builder.setPositiveButton(mContext.getString(R.string.confirm), new ColorListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope) {
                mListener.colorChanged(envelope.getColor());
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

    /**
     * Told the colour confirmed in the picker.
     */
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }
}
