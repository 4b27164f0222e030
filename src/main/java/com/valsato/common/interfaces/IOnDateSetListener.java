/*
 * Callback for a chosen calendar date given as year, month and day.
 */
package com.valsato.common.interfaces;

public interface IOnDateSetListener {
    void onDateSet(int year, int monthOfYear, int dayOfMonth);
}
