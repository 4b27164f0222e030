/*
 * AppCompat text view that sets a typeface loaded from assets whenever it is constructed with an
 * attribute set. The path comes from the customFont attribute of the CustomTypefaceTextViewMedium
 * styleable, and the bundled Roboto Medium font is loaded when that attribute is missing.
 */
package com.valsato.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.valsato.R;

public class CustomTypefaceTextViewMedium extends AppCompatTextView {

    private static final String TAG = "TextView";
    /**
     * Holds the last typeface loaded by setCustomFont, and stays null until a load succeeds.
     */
    private Typeface mTypeface;

    /**
     * Built without attributes, so no asset font is loaded and the view keeps its default
     * typeface.
     */
    public CustomTypefaceTextViewMedium(Context context) {
        super(context);
    }

    public CustomTypefaceTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    public CustomTypefaceTextViewMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTypefaceTextViewMedium);


        String customFont = a.getString(R.styleable.CustomTypefaceTextViewMedium_customFont);
        try {
            // A null attribute value selects the default medium font; otherwise the value is used
            // as an asset-relative path.
            if(customFont == null)
                mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Medium.ttf");
            else
                mTypeface = Typeface.createFromAsset(context.getAssets(), customFont);
        } catch (Exception e) {
            // A failed load is only logged, and mTypeface keeps its earlier value, which
            // setTypeface then applies.
            Log.w(TAG, "Could not get typeface: " + customFont + "&&" + e.getMessage() + " " + this.getId());
        }

        setTypeface(mTypeface);


        a.recycle();
    }

}
