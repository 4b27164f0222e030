/*
 * The people of the stand-in server that a signed-in user searches for: individuals by name or
 * company (the app's PersonSearchData) and companies by name or industry (its CompanySearchData),
 * a page at a time.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import java.util.ArrayList;
import java.util.List;

public class People {

    public People(final StubServer server) {
        server.route("GET", "api/user/individual", call -> {
            List<Object> found = new ArrayList<>();
            for (Accounts.User user : search(server, call, Accounts.INDIVIDUAL)) {
                found.add(object("id", user.profileId, "firstName", user.firstName, "lastName", user.lastName,
                        "company", user.company, "designation", user.designation, "contactPersonDesignation", null,
                        "image", null, "profilePic", null));
            }
            return reply(true, null, found);
        });
        server.route("GET", "api/user/corporate", call -> {
            List<Object> found = new ArrayList<>();
            for (Accounts.User user : search(server, call, Accounts.CORPORATE)) {
                found.add(object("company", user.company,
                        "industryName", server.area(Catalog.class).industry(user.industry), "city", user.city,
                        "state", user.state, "country", user.country, "website", user.website,
                        "contactPersonName", user.firstName, "userProfilePic", null));
            }
            return reply(true, null, found);
        });
    }

    /** The page asked for of the users of this type whose names, company or industry hold the search. */
    private static List<Accounts.User> search(StubServer server, StubServer.Call call, int userType) {
        server.area(Accounts.class).user(call);
        String search = call.query.get("search").toLowerCase();
        List<Accounts.User> found = new ArrayList<>();
        for (Accounts.User user : server.area(Accounts.class).users()) {
            String text = user.firstName + " " + user.lastName + " " + user.company + " "
                    + (userType == Accounts.CORPORATE ? server.area(Catalog.class).industry(user.industry) : "");
            if (user.userType == userType && text.toLowerCase().contains(search)) {
                found.add(user);
            }
        }
        int page = Integer.parseInt(call.query.get("page"));
        int size = Integer.parseInt(call.query.get("size"));
        return found.subList(Math.min(page * size, found.size()), Math.min((page + 1) * size, found.size()));
    }
}
