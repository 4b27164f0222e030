/*
 * The companies' profiles of the stand-in server: a company reads its profile (the app's
 * CorporateProfileDetails: the account with its picture and summary from Profiles, its contact
 * details, how many events it has made and how many of them are over, and its upcoming ones) and
 * changes its company name, industry and website, and its contact person and address (sent with
 * the profile's other changes to PUT api/user/profile, handed here by Profiles).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyProfiles {

    /** A company's contact person and address beside what the account keeps. */
    private static class Contact {
        String name;
        String phone;
        String address;
    }

    private final StubServer mServer;
    private final Map<Integer, Contact> mContacts = new HashMap<>();

    public CompanyProfiles(final StubServer server) {
        mServer = server;
        server.route("GET", "api/user/corporate/profile", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            Profiles profiles = server.area(Profiles.class);
            Contact contact = of(user);
            int all = 0;
            int past = 0;
            List<Object> upcoming = new ArrayList<>();
            Events events = server.area(Events.class);
            for (int id = 1; events.event(id) != null; id++) {
                Events.Event event = events.event(id);
                if (event.owner == user) {
                    all++;
                    if (event.time(false) < System.currentTimeMillis()) {
                        past++;
                    } else {
                        upcoming.add(object("name", event.text("name"), "city", event.text("city"),
                                "startDate", event.time(true), "endDate", event.time(false)));
                    }
                }
            }
            return reply(true, null, object("userProfile", object("id", user.id, "userProfileId", user.profileId,
                            "firstName", user.firstName, "lastName", user.lastName, "emailId", user.email,
                            "mobileNo", user.mobileNo, "emailVerified", user.emailVerified,
                            "userProfilePic", profiles.picture(user), "company", user.company,
                            "designation", user.designation,
                            "industryName", server.area(Catalog.class).industry(user.industry),
                            "website", user.website, "summary", profiles.summary(user), "about", null),
                    "contactDetails", object("contactPersonName", contact.name != null ? contact.name : user.firstName,
                            "contactPersonEmail", user.contactPersonEmail,
                            "contactPersonPhone", contact.phone != null ? contact.phone : user.mobileNo,
                            "address", contact.address, "city", user.city, "state", user.state,
                            "country", user.country),
                    "userBrochures", new ArrayList<>(), "eventCount", object("allEventCount", all,
                            "pastEventCount", past), "upcoming", upcoming));
        });
        server.route("PUT", "api/user/corporate/profile", call -> {
            Accounts.User user = server.area(Accounts.class).user(call);
            JsonObject body = call.body();
            int industry = body.has("industry") ? body.get("industry").getAsInt() : user.industry;
            if (text(body, "company") == null) {
                return reply(false, "The company name is required", null);
            } else if (server.area(Catalog.class).industry(industry) == null) {
                return reply(false, "No such industry", null);
            }
            user.company = text(body, "company");
            user.industry = industry;
            user.website = text(body, "website");
            return reply(true, "Your profile is updated", null);
        });
    }

    /** Takes the company's contact details that the profile change carries (the app's ProfileContactUpdateRequest). */
    public void contact(Accounts.User user, JsonObject body) {
        if (user.userType != Accounts.CORPORATE || !body.has("contactPersonName")) {
            return;
        }
        Contact contact = of(user);
        contact.name = text(body, "contactPersonName");
        contact.phone = text(body, "contactPersonPhone");
        contact.address = text(body, "address");
        user.contactPersonEmail = text(body, "contactPersonEmail");
        user.city = text(body, "city");
        user.state = text(body, "state");
        user.country = text(body, "country");
    }

    private Contact of(Accounts.User user) {
        return mContacts.computeIfAbsent(user.id, id -> new Contact());
    }
}
