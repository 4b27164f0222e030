/*
 * Callback receiving the name, the from value and the id of a newly added sponsor level.
 */
package com.valsato.corporate.sponsor.interfaces;

public interface IOnAddLevelListener {

    void onLevelAdd(String name, int from, int levelId);
}
