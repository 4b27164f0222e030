/*
 * The reference lists of the stand-in server, seeded as its own data: industries, event types,
 * listing types (public, private), gatherings and currencies, each entry an id and a name (the
 * app's IndustryResponse, EventTypeResponse and CurrencyResponse).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Catalog {

    private final List<Map<String, Object>> mIndustries = entries("Information Technology", "Healthcare",
            "Manufacturing", "Finance", "Education");
    private final List<Map<String, Object>> mEventTypes = entries("Conference", "Exhibition", "Seminar", "Workshop");
    private final List<Map<String, Object>> mListingTypes = entries("Public", "Private");
    private final List<Map<String, Object>> mGatherings = entries("Business to business", "Business to consumer",
            "Open to all");
    private final List<Map<String, Object>> mCurrencies = entries("INR", "USD", "EUR", "GBP");

    public Catalog(final StubServer server) {
        server.route("GET", "unauth/industry", call -> mIndustries);
        server.route("GET", "unauth/event/type", call -> mEventTypes);
        server.route("GET", "unauth/event/listing", call -> mListingTypes);
        server.route("GET", "unauth/currency", call -> mCurrencies);
        server.route("GET", "api/event/gathering", call -> {
            server.area(Accounts.class).user(call);
            return mGatherings;
        });
    }

    /** The name of the industry with this id, or null when there is none. */
    public String industry(int id) {
        return name(mIndustries, String.valueOf(id));
    }

    /** The name of the gathering with this id (as text), or null when there is none. */
    public String gathering(String id) {
        return name(mGatherings, id);
    }

    /** The name of the currency with this id, or null when there is none. */
    public String currency(int id) {
        return name(mCurrencies, String.valueOf(id));
    }

    /** The name of the entry whose id is this text, or null when there is none. */
    public static String name(List<Map<String, Object>> entries, String id) {
        for (Map<String, Object> entry : entries) {
            if (String.valueOf(entry.get("id")).equals(id)) {
                return (String) entry.get("name");
            }
        }
        return null;
    }

    public List<Map<String, Object>> industries() {
        return mIndustries;
    }

    public List<Map<String, Object>> eventTypes() {
        return mEventTypes;
    }

    private static List<Map<String, Object>> entries(String... names) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String name : names) {
            entries.add(object("id", entries.size() + 1, "name", name));
        }
        return entries;
    }
}
