/*
 * Groups event sponsors into diamond, gold and silver tiers, each a separate list that Gson fills
 * from the key of the same name. A tier list stays null, not empty, when the JSON omits that key,
 * so callers must check before iterating.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorporateSponsorsResponse {

    @SerializedName("diamond")
    @Expose
    private List<DiamondSponsor> diamond = null;
    @SerializedName("gold")
    @Expose
    private List<GoldSponsor> gold = null;
    @SerializedName("silver")
    @Expose
    private List<SilverSponsor> silver = null;

    public List<DiamondSponsor> getDiamond() {
        return diamond;
    }

    public void setDiamond(List<DiamondSponsor> diamond) {
        this.diamond = diamond;
    }

    public List<GoldSponsor> getGold() {
        return gold;
    }

    public void setGold(List<GoldSponsor> gold) {
        this.gold = gold;
    }

    public List<SilverSponsor> getSilver() {
        return silver;
    }

    public void setSilver(List<SilverSponsor> silver) {
        this.silver = silver;
    }
}
