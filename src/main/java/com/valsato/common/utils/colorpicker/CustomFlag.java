package com.valsato.common.utils.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsato.R;

/**
 * The flag of the colour picker dialog, inflated from a layout: a patch of the colour being
 * picked and its code.
 */
public class CustomFlag extends FrameLayout {

    private View mColorView;
    private TextView mColorCodeTV;

    public CustomFlag(Context context, int layout) {
        super(context);
        LayoutInflater.from(context).inflate(layout, this, true);
        mColorView = findViewById(R.id.flag_color_layout);
        mColorCodeTV = (TextView) findViewById(R.id.flag_color_code);
    }

    public void onRefresh(ColorEnvelope envelope) {
        mColorView.setBackgroundColor(envelope.getColor());
        mColorCodeTV.setText("#" + envelope.getColorHtml());
    }
}
