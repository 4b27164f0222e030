package com.valsato.corporate.sponsor.interfaces;

public interface IOnAddLevelListener {

    void onLevelAdd(String name, int count, int rate);
}
