/*
 * Gson model for the attendee filter choices, held in five lists keyed "user_name", "company",
 * "title", "industry" and "tags". Four of the lists hold Company items and only title holds Title
 * items, so code reading them must use the matching element type.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendeeFilterOptionResponse {

    /**
     * The JSON key is the snake_case "user_name" while the field is userName. Changing the
     * annotation breaks parsing.
     */
    @SerializedName("user_name")
    @Expose
    private List<Company> userName = null;
    @SerializedName("company")
    @Expose
    private List<Company> company = null;
    /**
     * Any of these lists stays null, not empty, when its key is absent from the response.
     */
    @SerializedName("title")
    @Expose
    private List<Title> title = null;
    @SerializedName("industry")
    @Expose
    private List<Company> industry = null;
    @SerializedName("tags")
    @Expose
    private List<Company> tags = null;

    public List<Company> getUserName() {
        return userName;
    }

    public void setUserName(List<Company> userName) {
        this.userName = userName;
    }

    public List<Company> getCompany() {
        return company;
    }

    public void setCompany(List<Company> company) {
        this.company = company;
    }

    public List<Title> getTitle() {
        return title;
    }

    public void setTitle(List<Title> title) {
        this.title = title;
    }

    public List<Company> getIndustry() {
        return industry;
    }

    public void setIndustry(List<Company> industry) {
        this.industry = industry;
    }

    public List<Company> getTags() {
        return tags;
    }

    public void setTags(List<Company> tags) {
        this.tags = tags;
    }
}
