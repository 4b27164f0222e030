/*
 * Callback for a chosen time of day, given as hour and minute values.
 */
package com.valsato.common.interfaces;

public interface IOnTimeSetListener {
    void onTimeSet(int hour, int minute);
}
