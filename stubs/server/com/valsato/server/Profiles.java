/*
 * The individuals' profiles of the stand-in server, beyond what Accounts keeps for a user: the
 * summary, the profile picture, the jobs, the profile flags (seeded: the flags a user can show)
 * and the interests (industries of the Catalog). Replies carry the profile in the shape of the
 * app's IndividualProfileResponse (UserProfile, JobProfile, UserProfileFlag, UserInterest), the
 * flags as ProfileFlag and the interests as Industry.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Profiles {

    /** What a user's profile holds beside the account. */
    private static class Profile {
        String summary;
        String picture;
        final List<Map<String, Object>> jobs = new ArrayList<>();
        final Set<Integer> flags = new LinkedHashSet<>();
        final Set<Integer> interests = new LinkedHashSet<>();
    }

    /** The flags a user can show on the profile: caption and colour. */
    private static final String[][] FLAGS = {{"Looking for a job", "#2E7D32"}, {"Hiring", "#1565C0"},
            {"Open to partnerships", "#EF6C00"}, {"Investor", "#6A1B9A"}};

    private final StubServer mServer;
    private final Map<Integer, Profile> mProfiles = new HashMap<>();
    private int mNextJobId = 1;

    public Profiles(StubServer server) {
        mServer = server;
        server.route("GET", "api/user/individual/profile", call -> reply(true, null, profile(user(call), false)));
        server.route("GET", "api/user/userProfile/{profileId}/public", call -> {
            user(call);
            Accounts.User user = server.area(Accounts.class).byProfileId(call.pathInt("profileId"));
            if (user == null || user.userType != Accounts.INDIVIDUAL) {
                throw new StubServer.Refusal(404, "No such profile");
            }
            return reply(true, null, profile(user, true));
        });
        server.route("PUT", "api/user/profile", this::update);
        server.route("POST", "api/user/image/profile/upload", call -> upload(user(call), call));
        // at sign-up, before the new user has signed in
        server.route("POST", "login/user/{userId}/image/profile/upload", call -> {
            Accounts.User user = server.area(Accounts.class).byId(call.pathInt("userId"));
            if (user == null) {
                throw new StubServer.Refusal(404, "No such user");
            }
            return upload(user, call);
        });
        server.route("POST", "api/user/individual/jobProfile", call -> {
            Map<String, Object> job = object("id", mNextJobId++);
            job(job, call.body());
            of(user(call)).jobs.add(job);
            return reply(true, "Job profile added", job);
        });
        server.route("PUT", "api/user/individual/jobProfile/{id}", call -> {
            job(ownJob(call), call.body());
            return reply(true, "Job profile updated", null);
        });
        server.route("DELETE", "api/user/individual/jobProfile/{id}", call -> {
            of(user(call)).jobs.remove(ownJob(call));
            return reply(true, "Job profile deleted", null);
        });
        server.route("GET", "api/user/profileFlags", call -> reply(true, null, flags(of(user(call)))));
        server.route("PUT", "api/user/profileFlags", call -> {
            Profile profile = of(user(call));
            profile.flags.clear();
            for (JsonObject flag : subscribed(call)) {
                int id = flag.get("enumMemberId").getAsInt();
                if (id >= 1 && id <= FLAGS.length) {
                    profile.flags.add(id);
                }
            }
            return reply(true, "Profile flags updated", flags(profile));
        });
        server.route("GET", "api/user/interests", call -> {
            Profile profile = of(user(call));
            String search = String.valueOf(call.query.getOrDefault("search", "")).toLowerCase();
            List<Map<String, Object>> industries = new ArrayList<>();
            Catalog catalog = server.area(Catalog.class);
            for (int id = 1; catalog.industry(id) != null; id++) {
                if (catalog.industry(id).toLowerCase().contains(search)) {
                    industries.add(object("id", id, "title", catalog.industry(id),
                            "isSubscribed", profile.interests.contains(id)));
                }
            }
            return reply(true, null, industries);
        });
        server.route("PUT", "api/user/interests", call -> {
            Profile profile = of(user(call));
            profile.interests.clear();
            for (JsonObject interest : subscribed(call)) {
                int id = interest.get("id").getAsInt();
                if (server.area(Catalog.class).industry(id) != null) {
                    profile.interests.add(id);
                }
            }
            return reply(true, "Your interests are updated", null);
        });
    }

    private Accounts.User user(StubServer.Call call) {
        return mServer.area(Accounts.class).user(call);
    }

    /** The user's profile picture (its stored path), or null. */
    public String picture(Accounts.User user) {
        return of(user).picture;
    }

    /** The user's summary, or null. */
    public String summary(Accounts.User user) {
        return of(user).summary;
    }

    private Profile of(Accounts.User user) {
        return mProfiles.computeIfAbsent(user.id, id -> new Profile());
    }

    /** The whole profile; a public one leaves out the email address and the mobile number. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> profile(Accounts.User user, boolean isPublic) {
        Profile profile = of(user);
        Map<String, Object> data = mServer.area(Accounts.class).individualProfile(user);
        Map<String, Object> userProfile = (Map<String, Object>) data.get("userProfile");
        userProfile.put("summary", profile.summary);
        userProfile.put("userProfilePic", profile.picture);
        if (isPublic) {
            userProfile.put("emailId", null);
            userProfile.put("mobileNo", null);
        }
        data.put("jobProfile", profile.jobs);
        List<Map<String, Object>> flags = new ArrayList<>();
        for (int id : profile.flags) {
            flags.add(object("id", id, "flagCaption", FLAGS[id - 1][0], "flagMnemonic", null,
                    "colorCode", FLAGS[id - 1][1], "deleted", false));
        }
        data.put("userProfileFlag", flags);
        List<Map<String, Object>> interests = new ArrayList<>();
        for (int id : profile.interests) {
            interests.add(object("title", mServer.area(Catalog.class).industry(id)));
        }
        data.put("userInterest", interests);
        return data;
    }

    /**
     * Changes the keys that the call carries: names, company and designation, or the summary; a
     * company's contact details go to CompanyProfiles.
     */
    private Object update(StubServer.Call call) {
        Accounts.User user = user(call);
        JsonObject body = call.body();
        if (body.has("firstName") && text(body, "firstName") == null) {
            return reply(false, "First name cannot be empty", null);
        }
        user.firstName = body.has("firstName") ? text(body, "firstName") : user.firstName;
        user.lastName = body.has("lastName") ? text(body, "lastName") : user.lastName;
        user.company = body.has("company") ? text(body, "company") : user.company;
        user.designation = body.has("designation") ? text(body, "designation") : user.designation;
        if (body.has("summary")) {
            of(user).summary = text(body, "summary");
        }
        mServer.area(CompanyProfiles.class).contact(user, body);
        return reply(true, "Your profile is updated", null);
    }

    /** Takes the multipart part "image" as the user's profile picture, kept by its file name. */
    private Object upload(Accounts.User user, StubServer.Call call) {
        Matcher part = Pattern.compile("name=\"image\"; filename=\"([^\"]+)\"").matcher(call.rawBody);
        if (!part.find()) {
            return reply(false, "No image", null);
        }
        of(user).picture = "profile/" + user.profileId + "/" + part.group(1);
        return reply(true, "Profile picture uploaded", null);
    }

    /** The signed-in user's job of the call's id; refuses the call when the user has none. */
    private Map<String, Object> ownJob(StubServer.Call call) {
        for (Map<String, Object> job : of(user(call)).jobs) {
            if (job.get("id").equals(call.pathInt("id"))) {
                return job;
            }
        }
        throw new StubServer.Refusal(404, "No such job profile");
    }

    /** Sets a JobProfile's fields from a JobProfileUpdateRequest; a current job has no end date. */
    private static void job(Map<String, Object> job, JsonObject body) {
        boolean current = body.has("currentJob") && body.get("currentJob").getAsBoolean();
        job.put("companyName", text(body, "companyName"));
        job.put("designation", text(body, "designation"));
        job.put("location", null);
        job.put("startDate", text(body, "startDate"));
        job.put("endDate", current ? null : text(body, "endDate"));
        job.put("description", text(body, "description"));
    }

    private static List<Map<String, Object>> flags(Profile profile) {
        List<Map<String, Object>> flags = new ArrayList<>();
        for (int id = 1; id <= FLAGS.length; id++) {
            flags.add(object("enumMemberId", id, "enumId", 1, "isSubscribed", profile.flags.contains(id),
                    "enumMemberName", FLAGS[id - 1][0].toUpperCase().replace(' ', '_'), "enumMemberConstant", id,
                    "enumMemberCaption", FLAGS[id - 1][0], "description", FLAGS[id - 1][1]));
        }
        return flags;
    }

    /** The entries of the call's JSON list that are marked isSubscribed. */
    private static List<JsonObject> subscribed(StubServer.Call call) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(call.rawBody).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has("isSubscribed") && entry.get("isSubscribed").getAsBoolean()) {
                entries.add(entry);
            }
        }
        return entries;
    }
}
