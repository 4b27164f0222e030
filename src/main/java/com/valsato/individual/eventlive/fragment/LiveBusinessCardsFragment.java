package com.valsato.individual.eventlive.fragment;

import android.support.v4.app.Fragment;

import com.valsato.common.businesscards.BusinessCardsFragment;

/**
 * The business cards of the live event's screen: all, pending and sent cards in tabs, each tab
 * showing its count, as the business cards section shows them.
 */
public class LiveBusinessCardsFragment extends BusinessCardsFragment {

    public static Fragment getInstance() {
        return new LiveBusinessCardsFragment();
    }
}
