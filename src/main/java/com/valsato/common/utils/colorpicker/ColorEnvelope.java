package com.valsato.common.utils.colorpicker;

/**
 * A colour chosen in the colour picker: its ARGB value and its HTML code (six hex digits, no '#').
 */
public class ColorEnvelope {

    private int color;

    public ColorEnvelope(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getColorHtml() {
        return String.format("%06X", color & 0xFFFFFF);
    }
}
