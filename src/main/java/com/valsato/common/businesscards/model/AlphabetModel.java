package com.valsato.common.businesscards.model;

public class AlphabetModel {

    /**
     * String for alphabet value
     */
    private String mAlphabets;

    /**
     * boolean value for alphabet select status
     */
    private boolean mSelected;

    /**
     * constructor for creating AlphabetModel object
     * @param alphabet value of this alphabet model
     * @param selected status of this alphabet model
     */
    public AlphabetModel(String alphabet, boolean selected) {
        mAlphabets = alphabet;
        mSelected = selected;
    }

    /**
     * @return Alphabet value of this model
     */
    public String getAlphabets() {
        return mAlphabets;
    }

    /**
     * @param mAlphabets value set in this alphabet model
     */
    public void setAlphabets(String mAlphabets) {
        this.mAlphabets = mAlphabets;
    }

    /**
     * @return status true if alphabet is selected otherwise false
     */
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * @param selected set true if alphabet is selected otherwise set false
     */
    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }
}
