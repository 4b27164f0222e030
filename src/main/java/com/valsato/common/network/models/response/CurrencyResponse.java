package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A currency a paid ticket can be priced in: an id and a name. Two are equal when their ids are.
 */
public class CurrencyResponse {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public CurrencyResponse(int id) {
        this.id = id;
    }

    public CurrencyResponse(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrencyResponse)) {
            return false;
        }
        return id == ((CurrencyResponse) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
