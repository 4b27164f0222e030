/*
 * Declares a single no-argument method, getData, which returns nothing.
 */
package com.valsato.individual.eventlive.interfaces;

public interface IOnPageLoaded {
    void getData();
}
