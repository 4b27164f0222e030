/*
 * Builds an AlertDialog whose content is a grid of clickable colour swatches, with an optional
 * flag view above the grid that mirrors the current choice. The builder holds one selected colour.
 * Swatch clicks, setColor and a stored preference all change it through setColor, which also
 * refreshes the flag. The positive button reads that colour only when pressed, saves it to
 * SharedPreferences if a name was given, and then hands it to the ColorListener in a
 * ColorEnvelope.
 */
package com.valsato.common.utils.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The colour picker dialog, made by its {@link Builder}: a palette of colour swatches under the
 * flag that shows the colour picked; the positive button hands that colour to a
 * {@link ColorListener}.
 */
public class ColorPickerDialog {

    /**
     * Swatches per row; with the 32 palette entries this gives 4 full rows.
     */
    private static final int COLUMNS = 8;
    private static final int SWATCH_SIZE_DP = 32;
    private static final int SWATCH_MARGIN_DP = 2;
    private static final String KEY_COLOR = "color";

    /**
     * Laid out row by row in groups of COLUMNS, so the order of this array is the order of the
     * grid.
     */
    private static final int[] PALETTE = {
            0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0,
            0xFFB71C1C, 0xFFE65100, 0xFFF57F17, 0xFF1B5E20, 0xFF006064, 0xFF0D47A1, 0xFF1A237E, 0xFF4A148C,
            0xFFFFCDD2, 0xFFFFE0B2, 0xFFFFF9C4, 0xFFC8E6C9, 0xFFB2EBF2, 0xFFBBDEFB, 0xFFC5CAE9, 0xFFE1BEE7,
            0xFFFFFFFF, 0xFFE0E0E0, 0xFFBDBDBD, 0xFF9E9E9E, 0xFF757575, 0xFF616161, 0xFF424242, 0xFF000000
    };

    /**
     * Builds the colour picker dialog (an {@link AlertDialog} whose view is the palette).
     */
    public static class Builder extends AlertDialog.Builder {

        /**
         * Starts as opaque white, so a dialog confirmed without any setColor call reports
         * 0xFFFFFFFF.
         */
        private int mSelectedColor = 0xFFFFFFFF;
        private FrameLayout mFlagContainer;
        private CustomFlag mFlagView;
        private String mPreferenceName;

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
            // The view is built here, before any setter runs, because setFlagView adds into
            // mFlagContainer, which would still be null otherwise.
            setView(createPaletteView(context));
        }

        private View createPaletteView(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // Converts dp to pixels, truncating; at density 2.0 a swatch is 64 px with a 4 px
            // margin, and the grid gets 16 px of padding.
            int size = (int) (SWATCH_SIZE_DP * density);
            int margin = (int) (SWATCH_MARGIN_DP * density);

            LinearLayout paletteLL = new LinearLayout(context);
            paletteLL.setOrientation(LinearLayout.VERTICAL);
            paletteLL.setPadding(4 * margin, 4 * margin, 4 * margin, 4 * margin);

            mFlagContainer = new FrameLayout(context);
            paletteLL.addView(mFlagContainer);

            LinearLayout rowLL = null;
            for (int i = 0; i < PALETTE.length; i++) {
                // A new row starts at indexes 0, 8, 16 and 24, so rowLL is already set by the time
                // index 0 adds its swatch.
                if (i % COLUMNS == 0) {
                    rowLL = new LinearLayout(context);
                    rowLL.setOrientation(LinearLayout.HORIZONTAL);
                    paletteLL.addView(rowLL);
                }
                final int color = PALETTE[i];
                View swatch = new View(context);
                swatch.setBackgroundColor(color);
                swatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through setColor so that a click both changes the pending colour
                        // and refreshes the flag; nothing reaches the listener until the positive
                        // button is pressed.
                        setColor(color);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(margin, margin, margin, margin);
                rowLL.addView(swatch, params);
            }
            return paletteLL;
        }

        /**
         * Makes this colour the one picked.
         */
        public Builder setColor(int color) {
            mSelectedColor = color;
            // Without a flag only the field changes; a later setFlagView shows the colour then.
            if (mFlagView != null) {
                mFlagView.onRefresh(new ColorEnvelope(color));
            }
            return this;
        }

        /**
         * Keeps the confirmed colour under this name, and starts from the colour kept there.
         */
        public Builder setPreferenceName(String preferenceName) {
            mPreferenceName = preferenceName;
            SharedPreferences preferences = getContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            // The stored colour replaces one set before this call, and a setColor after this call
            // replaces it again.
            if (preferences.contains(KEY_COLOR)) {
                setColor(preferences.getInt(KEY_COLOR, mSelectedColor));
            }
            return this;
        }

        /**
         * Shows this flag above the palette, with the colour picked.
         */
        public Builder setFlagView(CustomFlag flagView) {
            mFlagView = flagView;
            // Clearing first keeps a single flag in the container when this is called more than
            // once.
            mFlagContainer.removeAllViews();
            mFlagContainer.addView(flagView);
            flagView.onRefresh(new ColorEnvelope(mSelectedColor));
            return this;
        }

        /**
         * The positive button hands the colour picked to this listener.
         */
        public Builder setPositiveButton(CharSequence text, final ColorListener listener) {
            super.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saved with apply(), which writes in the background, before the listener is
                    // told; a later setPreferenceName with the same name starts from this colour.
                    if (mPreferenceName != null) {
                        getContext().getSharedPreferences(mPreferenceName, Context.MODE_PRIVATE).edit()
                                .putInt(KEY_COLOR, mSelectedColor).apply();
                    }
                    // Reads mSelectedColor at click time, so the last swatch clicked is the one
                    // delivered.
                    listener.onColorSelected(new ColorEnvelope(mSelectedColor));
                }
            });
            return this;
        }
    }
}
