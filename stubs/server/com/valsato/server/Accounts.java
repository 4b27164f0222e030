/*
 * The accounts of the stand-in server: individual and corporate users and their profiles, sign-up,
 * login with a password, with a one-time code or with a sign-in provider's token, sessions, one-time
 * codes (made at random and kept where they were sent: an email address or a mobile number) and
 * password resets. Replies carry the user in the shapes of the app's IndividualSignupData,
 * ForgetPasswordData and UserProfile (a company's profile: CompanyProfiles).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;
import static com.valsato.server.StubServer.text;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Accounts {

    public static final int INDIVIDUAL = 1;
    public static final int CORPORATE = 2;

    /** A user: the account and its profile. */
    public static class User {
        public final int id;
        public final int profileId;
        public final int userType;
        public String email;
        public String mobileNo;
        public String password;
        public String firstName;
        public String lastName;
        public String company;
        public String designation;
        public String city;
        public String state;
        public String country;
        public String website;
        public String contactPersonEmail;
        public String deviceToken;
        public int industry;
        public boolean emailVerified;
        public boolean mobileVerified;

        User(int id, int profileId, int userType) {
            this.id = id;
            this.profileId = profileId;
            this.userType = userType;
        }
    }

    private final StubServer mServer;
    private final List<User> mUsers = new ArrayList<>();
    private final Map<String, User> mSessions = new HashMap<>();
    private final Map<String, String> mCodes = new ConcurrentHashMap<>();
    private final Map<Integer, String> mResetTokens = new HashMap<>();
    private final Map<String, String[]> mProviderAccounts = new ConcurrentHashMap<>();
    private final Map<Integer, String> mSecondaryEmails = new HashMap<>();
    private final Map<Integer, String> mNewMobiles = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private int mNextProfileId = 501;

    public Accounts(StubServer server) {
        mServer = server;
        server.route("POST", "login/create", this::signUp);
        server.route("POST", "login", this::login);
        server.route("DELETE", "login", call -> reply(mSessions.remove(call.sessionToken) != null, "Signed out", null));
        server.route("POST", "login/google", call -> providerLogin(call, "google", "googleIdToken"));
        server.route("POST", "login/facebook", call -> providerLogin(call, "facebook", "facebookIdToken"));
        server.route("POST", "login/linkedin", call -> providerLogin(call, "linkedin", "linkedinIdToken"));
        server.route("POST", "login/otp/email/verify", call -> verify(call, false));
        server.route("POST", "login/otp/mobile/verify", call -> verify(call, true));
        server.route("POST", "login/otp/email/resend", call -> resend(call, false));
        server.route("POST", "login/otp/mobile/resend", call -> resend(call, true));
        server.route("POST", "login/forgetPassword", this::sendCode);
        server.route("POST", "login/forgetPassword/otp/verify", call -> loginWithCode(call, true));
        server.route("POST", "login/otp/login/verify", call -> loginWithCode(call, false));
        server.route("POST", "login/changePassword", this::changePassword);
        server.route("PUT", "api/user/deviceToken", call -> {
            user(call).deviceToken = new JsonParser().parse(call.rawBody).getAsString();
            return reply(true, "Device token saved", null);
        });
        // the signed-in user's own credentials: mobile number, email addresses, password
        server.route("PUT", "api/user", this::credentials);
        server.route("POST", "login/otp/mobile/new/send", this::sendNewMobileCode);
    }

    /** The signed-in user whose session token the call carries; refuses the call when none. */
    public User user(StubServer.Call call) {
        User user = mSessions.get(call.sessionToken);
        if (user == null) {
            throw new StubServer.Refusal(401, "Not signed in");
        }
        return user;
    }

    /** Every user, in the order they signed up. */
    public List<User> users() {
        return mUsers;
    }

    /**
     * The last one-time code sent to this email address or mobile number and not used yet, as
     * its owner receives it; null when there is none.
     */
    public String code(String address) {
        return mCodes.get(address);
    }

    /**
     * Tells the server what a sign-in provider (google, facebook or linkedin) answers when the
     * server checks this token: the account's id at the provider, its email address and names.
     * Stands in for the provider's own check of a token.
     */
    public void providerAccount(String provider, String token, String id, String email, String firstName,
            String lastName) {
        mProviderAccounts.put(provider + " " + token, new String[]{id, email, firstName, lastName});
    }

    private Object signUp(StubServer.Call call) {
        JsonObject body = call.body();
        int userType = body.get("userType").getAsInt();
        String mobileNo = text(body, userType == CORPORATE ? "personPhone" : "mobileNo");
        if (text(body, "email") == null || text(body, "password") == null) {
            return reply(false, "Email address and password are required", null);
        } else if (find(text(body, "email"), INDIVIDUAL) != null || find(text(body, "email"), CORPORATE) != null) {
            return reply(false, "This email address is already registered", null);
        } else if (mobileNo != null && find(mobileNo, userType) != null) {
            return reply(false, "This mobile number is already registered", null);
        }
        User user = new User(mUsers.size() + 1, mNextProfileId++, userType);
        user.email = text(body, "email");
        user.password = text(body, "password");
        user.mobileNo = mobileNo;
        user.company = text(body, "company");
        user.city = text(body, "city");
        user.state = text(body, "state");
        user.country = text(body, "country");
        user.website = text(body, "website");
        if (userType == CORPORATE) {
            user.firstName = text(body, "personName");
            user.contactPersonEmail = text(body, "personEmail");
            user.industry = body.get("industry").getAsInt();
        } else {
            user.firstName = text(body, "firstName");
            user.lastName = text(body, "lastName");
            user.designation = text(body, "designation");
        }
        mUsers.add(user);
        send(user.email);
        if (user.mobileNo != null) {
            send(user.mobileNo);
        }
        return reply(true, "One-time codes sent to the email address and the mobile number", signedIn(user, null));
    }

    private Object login(StubServer.Call call) {
        JsonObject body = call.body();
        User user = find(text(body, "userName"), body.get("userType").getAsInt());
        if (user == null) {
            return reply(false, "No account with this email address or mobile number", null);
        } else if (user.password == null || !user.password.equals(text(body, "password"))) {
            return reply(false, "Wrong password", null);
        } else if (!user.emailVerified) {
            return reply(false, "Please verify your email address", signedIn(user, null));
        }
        return reply(true, "Signed in", signedIn(user, session(user)));
    }

    /** Signs in the provider's account that the token belongs to; its first sign-in makes the user. */
    private Object providerLogin(StubServer.Call call, String provider, String tokenKey) {
        JsonObject body = call.body();
        String[] account = mProviderAccounts.get(provider + " " + text(body, tokenKey));
        if (account == null || (body.has("facebookId") && !account[0].equals(text(body, "facebookId")))) {
            return reply(false, "The " + provider + " sign-in could not be checked", null);
        }
        int userType = body.get("userType").getAsInt();
        User user = find(account[1], userType);
        if (user == null) {
            user = new User(mUsers.size() + 1, mNextProfileId++, userType);
            user.email = account[1];
            user.firstName = account[2];
            user.lastName = account[3];
            user.emailVerified = true;
            mUsers.add(user);
        }
        return reply(true, "Signed in", signedIn(user, session(user)));
    }

    /** Checks the code sent to the user's email address or mobile number at sign-up. */
    private Object verify(StubServer.Call call, boolean mobile) {
        JsonObject body = call.body();
        User user = byId(body.get("id").getAsInt());
        String code = text(body, mobile ? "mobileOTP" : "emailOTP");
        boolean newMobile = body.has("isTemp") && body.get("isTemp").getAsBoolean();
        if (user == null || !use(newMobile ? mNewMobiles.get(user.id) : mobile ? user.mobileNo : user.email, code)) {
            return reply(false, "Wrong one-time code", null);
        }
        if (newMobile) {
            user.mobileNo = mNewMobiles.remove(user.id);
        }
        if (mobile) {
            user.mobileVerified = true;
        } else {
            user.emailVerified = true;
        }
        return reply(true, "Verified", signedIn(user, session(user)));
    }

    private Object resend(StubServer.Call call, boolean mobile) {
        User user = byId(call.body().get("id").getAsInt());
        if (user == null || (mobile ? user.mobileNo : user.email) == null) {
            return reply(false, "No such account", null);
        }
        send(mobile ? user.mobileNo : user.email);
        return reply(true, "One-time code sent", null);
    }

    /** Sends a code to the email address or mobile number given, for a password reset or a login. */
    private Object sendCode(StubServer.Call call) {
        JsonObject body = call.body();
        String identifier = text(body, "userIdentifier");
        User user = find(identifier, body.get("userType").getAsInt());
        if (user == null) {
            return reply(false, "No account with this email address or mobile number", null);
        }
        boolean mobile = identifier.equals(user.mobileNo);
        send(mobile ? user.mobileNo : user.email);
        return reply(true, "One-time code sent", object("id", user.id, "verifyBy", mobile ? "mobile" : "email"));
    }

    /**
     * Checks a code that sendCode sent (verifyBy names where: the app's "Verify mobile" or
     * "Verify email"); gives a password reset token, or else signs the user in.
     */
    private Object loginWithCode(StubServer.Call call, boolean reset) {
        JsonObject body = call.body();
        User user = byId(body.get("id").getAsInt());
        boolean mobile = String.valueOf(text(body, "verifyBy")).toLowerCase().contains("mobile");
        if (user == null || !use(mobile ? user.mobileNo : user.email, text(body, "otp"))) {
            return reply(false, "Wrong one-time code", null);
        } else if (reset) {
            mResetTokens.put(user.id, token());
            return reply(true, "Verified", object("passwordRestToken", mResetTokens.get(user.id)));
        }
        return reply(true, "Signed in", signedIn(user, session(user)));
    }

    private Object changePassword(StubServer.Call call) {
        JsonObject body = call.body();
        User user = byId(body.get("id").getAsInt());
        String token = text(body, "passwordRestToken");
        if (user == null || token == null || !token.equals(mResetTokens.remove(user.id))) {
            return reply(false, "The password can't be changed: verify a one-time code first", null);
        }
        user.password = text(body, "password");
        return reply(true, "Password changed", signedIn(user, null));
    }

    /** The user's IndividualProfile as far as the account holds it (Profiles adds the rest). */
    public Map<String, Object> individualProfile(User user) {
        Object[] fields = {user.firstName, user.lastName, user.email, user.mobileNo, user.company,
                user.designation, user.city};
        int filled = 0;
        for (Object field : fields) {
            filled += field != null && !field.toString().isEmpty() ? 1 : 0;
        }
        return object("userProfile", object("id", user.id, "userProfileId", user.profileId,
                        "firstName", user.firstName, "lastName", user.lastName, "emailId", user.email,
                        "mobileNo", user.mobileNo, "userProfilePic", null, "company", user.company,
                        "designation", user.designation, "city", user.city, "summary", null,
                        "emailVerified", user.emailVerified, "mobileVerified", user.mobileVerified),
                "jobProfile", new ArrayList<>(), "userProfileFlag", new ArrayList<>(),
                "userInterest", new ArrayList<>(), "percentageProfileCompletion", filled * 100 / fields.length);
    }

    /**
     * Changes the signed-in user's password (the current one checked) or, else, the mobile number
     * and the email addresses; a changed email address or mobile number is no longer verified.
     */
    private Object credentials(StubServer.Call call) {
        User user = user(call);
        JsonObject body = call.body();
        if (body.has("newPassword")) {
            if (!user.password.equals(text(body, "password"))) {
                return reply(false, "Wrong password", null);
            }
            user.password = text(body, "newPassword");
            return reply(true, "Your password is changed", null);
        }
        String email = text(body, "emailId");
        String mobileNo = text(body, "mobileNo");
        User other = find(email, user.userType);
        if (email == null) {
            return reply(false, "Email address cannot be empty", null);
        } else if (other != null && other != user) {
            return reply(false, "This email address is already registered", null);
        } else if ((other = find(mobileNo, user.userType)) != null && other != user) {
            return reply(false, "This mobile number is already registered", null);
        }
        user.emailVerified &= email.equalsIgnoreCase(user.email);
        user.mobileVerified &= mobileNo != null && mobileNo.equals(user.mobileNo);
        user.email = email;
        user.mobileNo = mobileNo;
        mSecondaryEmails.put(user.id, text(body, "secondaryEmail"));
        return reply(true, "Your credentials are updated", null);
    }

    /** Sends a code to the mobile number that the signed-in user wants instead (verify with isTemp). */
    private Object sendNewMobileCode(StubServer.Call call) {
        User user = user(call);
        String mobileNo = text(call.body(), "tempMobileNo");
        if (mobileNo == null || find(mobileNo, user.userType) != null) {
            return reply(false, "This mobile number is already registered", null);
        }
        mNewMobiles.put(user.id, mobileNo);
        send(mobileNo);
        return reply(true, "One-time code sent to the new mobile number", null);
    }

    /** The user whose profile has this id, or null. */
    public User byProfileId(int profileId) {
        for (User user : mUsers) {
            if (user.profileId == profileId) {
                return user;
            }
        }
        return null;
    }

    /** The user's IndividualSignupData, with a session token when signed in. */
    private static Map<String, Object> signedIn(User user, String sessionToken) {
        return object("id", user.id, "profileId", user.profileId, "providerSessionToken", sessionToken,
                "emailVerified", user.emailVerified);
    }

    private String session(User user) {
        String token = token();
        mSessions.put(token, user);
        return token;
    }

    private String token() {
        return new BigInteger(130, mRandom).toString(32);
    }

    /** Makes a new six-digit code and sends it to the email address or mobile number. */
    private void send(String address) {
        mCodes.put(address, String.valueOf(100000 + mRandom.nextInt(900000)));
    }

    /** Whether the code is the one last sent to the address; a matching code is used up. */
    private boolean use(String address, String code) {
        return address != null && code != null && mCodes.remove(address, code);
    }

    /** The user of this type with this email address or mobile number. */
    private User find(String emailOrMobile, int userType) {
        for (User user : mUsers) {
            if (user.userType == userType && emailOrMobile != null
                    && (emailOrMobile.equalsIgnoreCase(user.email) || emailOrMobile.equals(user.mobileNo))) {
                return user;
            }
        }
        return null;
    }

    /** The user of this id, or null. */
    public User byId(int id) {
        return id >= 1 && id <= mUsers.size() ? mUsers.get(id - 1) : null;
    }
}
