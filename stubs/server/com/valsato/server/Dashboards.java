/*
 * The dashboards of the stand-in server: the counts that the signed-in user's home screen shows
 * (the app's DashboardDetails and CorporateDashboardMyEvents). Each count is worked out from the
 * data of the area that keeps it, which adds it with count(key, ...); a count that no area gives
 * is left out, which the app reads as 0.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dashboards {

    /** A count of the user's data. */
    public interface Count {
        int of(Accounts.User user);
    }

    private final Map<String, Count> mCounts = new LinkedHashMap<>();

    public Dashboards(final StubServer server) {
        StubServer.Route dashboard = call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            Map<String, Object> counts = object("id", user.id, "userProfileId", user.profileId);
            for (Map.Entry<String, Count> count : mCounts.entrySet()) {
                counts.put(count.getKey(), count.getValue().of(user));
            }
            return reply(true, null, counts);
        };
        server.route("GET", "api/user/individual/dashboard", dashboard);
        server.route("GET", "api/user/corporate/dashboard", dashboard);
    }

    /** Adds the count under its key of the dashboards' replies (e.g. "followedEventCount"). */
    public void count(String key, Count count) {
        mCounts.put(key, count);
    }
}
