/*
 * Keeps the app's per-user state in one private SharedPreferences file behind a process-wide
 * singleton. Plain values such as login flags, profile fields, event and session ids and
 * notification counters are read back with fixed defaults. Cached server lists and profiles are
 * stored as raw JSON text and rebuilt with Gson on each read. Callers must call initialize with a
 * Context before getInstance, which otherwise throws. Every setter writes through the one shared
 * Editor and commits at once, so the value is on disk when the setter returns, and any edits
 * already staged on that editor are written along with it.
 */
package com.valsato.common.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.CurrencyResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.InterestResponse;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.network.models.response.TicketDetail;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Lint warns when edit() is not followed by commit or apply; here the editor is made once in the
 * constructor and committed later by each setter, so the warning is suppressed for the whole
 * class.
 */
@SuppressLint("CommitPrefEdits")
public class AppSharedPreference {
    /**
     * The single instance; it stays null until initialize runs, and getInstance checks for that.
     */
    private static AppSharedPreference appSharedPrefrence;
    private SharedPreferences sharedPreferences;
    /**
     * One Editor reused by all writes. An Editor holds puts until commit, so anything a caller
     * stages through getEditor is saved by the next commit from any setter, commitEditor or
     * clearEditor.
     */
    private SharedPreferences.Editor editor;


    /**
     * Private constructor for AppSharedPreference to avoid access
     */
    private AppSharedPreference(Context context) {
        // Every key in this class lives in this one named file, opened in private mode.
        sharedPreferences = context.getSharedPreferences("premiumbadge_prefs", Context.MODE_PRIVATE);
        // The editor is fetched once and kept for the instance's lifetime rather than fetched per
        // write.
        editor = sharedPreferences.edit();
    }


    /**
     * Initialize this method to intialize the AppSharedPreference class for the first time
     */
    public static AppSharedPreference initialize(Context context) {
        // Once an instance exists, later calls return it and do not use the Context passed in.
        if (appSharedPrefrence == null) {
            synchronized (AppSharedPreference.class) {
                appSharedPrefrence = new AppSharedPreference(context);
            }
        }
        return appSharedPrefrence;
    }


    /**
     * Get the instance of AppSharedPreference on call of this method
     * this method must be called after the initialization
     *
     * @throws IllegalStateException
     */
    public static AppSharedPreference getInstance() {
        // This method has no Context to build an instance with, so it throws instead; initialize
        // must already have run in this process.
        if (appSharedPrefrence == null) {
            throw new IllegalStateException("You must call initialize() before calling getInstance()");
        } else {
            return appSharedPrefrence;
        }
    }


    /**
     * Method to get the sharedPreferences
     */
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }


    /**
     * Method to get the editor
     */
    public SharedPreferences.Editor getEditor() {
        // Puts made on this editor are not saved until some commit runs; commitEditor does that
        // without setting another key.
        return editor;
    }

    public void commitEditor() {
        // Writes whatever is staged on the shared editor and blocks until the write is done.
        editor.commit();
    }
    /**
     * Method to clear the shared preferences
     */
    public void clearEditor() {
        // clear() removes every key in the file, including login state, session token and all
        // cached JSON, once the commit runs. Android applies clear before any puts in the same
        // batch, so values staged alongside it survive.
        editor.clear();
        editor.commit();
    }


    public boolean getIsLogin() {
        // False when nothing was saved, so a fresh install reads as logged out.
        return sharedPreferences.getBoolean("isLogin", false);
    }

    public void setIsLogin(boolean isLogin) {
        editor.putBoolean("isLogin", isLogin);
        editor.commit();
    }

    public String getUserId() {
        // Read through getAll rather than getString because setLoginId writes an int under the
        // same userId key; getAll returns whatever type is stored, so a String or an Integer both
        // come out as text.
        Object userId = sharedPreferences.getAll().get("userId");
        // A missing key gives the text "0"; after setLoginId(42) this returns "42".
        return String.valueOf(userId != null ? userId : 0);
    }

    public void setUserId(String userId) {
        // Stores the id as a String under userId, replacing any int that setLoginId saved there.
        editor.putString("userId", userId);
        editor.commit();
    }

    public String getEmail() {
        // A missing value reads as an empty string. Every other plain text getter does the same,
        // except getDeviceToken.
        return sharedPreferences.getString("email", "");
    }

    public void setEmail(String email) {
        editor.putString("email", email);
        editor.commit();
    }

    public String getMobile() {
        return sharedPreferences.getString("mobile", "");
    }

    public void setMobile(String mobile) {
        editor.putString("mobile", mobile);
        editor.commit();
    }

    public String getProfileUrl() {
        return sharedPreferences.getString("profileUrl", "");
    }

    public void setProfileUrl(String profileUrl) {
        editor.putString("profileUrl", profileUrl);
        editor.commit();
    }

    public String getFirstName() {
        return sharedPreferences.getString("firstName", "");
    }

    public void setFirstName(String firstName) {
        editor.putString("firstName", firstName);
        editor.commit();
    }

    public String getLastName() {
        return sharedPreferences.getString("lastName", "");
    }

    public void setLastName(String lastName) {
        editor.putString("lastName", lastName);
        editor.commit();
    }

    public String getName() {
        // Joins the two parts with one space even when one is empty: first name "Ann" with no last
        // name gives "Ann ", and neither stored gives " ".
        return getFirstName() + " " + getLastName();
    }

    public boolean isGoLive() {
        // Backed by the key isLive; false until set.
        return sharedPreferences.getBoolean("isLive", false);
    }

    public void setGoLive(boolean isLive) {
        editor.putBoolean("isLive", isLive);
        editor.commit();
    }

    public String getUserType() {
        return sharedPreferences.getString("userType", "");
    }

    public void setUserType(String UserType) {
        editor.putString("userType", UserType);
        editor.commit();
    }


    public String getCompany() {
        return sharedPreferences.getString("company", "");
    }

    public void setCompany(String Company) {
        editor.putString("company", Company);
        editor.commit();
    }


    public String getTitle() {
        return sharedPreferences.getString("title", "");
    }

    public void setTitle(String Title) {
        editor.putString("title", Title);
        editor.commit();
    }


    public String getAddress() {
        return sharedPreferences.getString("address", "");
    }

    public void setAddress(String Address) {
        editor.putString("address", Address);
        editor.commit();
    }


    public String getUid() {
        return sharedPreferences.getString("uid", "");
    }

    public void setUid(String Uid) {
        editor.putString("uid", Uid);
        editor.commit();
    }


    public ProfileResponse getProfileJson() {
        Gson gson = new Gson();
        // The TypeToken gives Gson the target class. A new Gson and type are built on every call.
        Type type = new TypeToken<ProfileResponse>() {
        }.getType();
        // The null default tells a never-saved profile apart from stored text, and the string is
        // then read a second time for parsing. Gson throws on malformed JSON.
        if (sharedPreferences.getString("profileJson", null) != null)
            return gson.fromJson(sharedPreferences.getString("profileJson", null), type);
        else
            return null;
    }

    /**
     * Stores the text as given without parsing it, so bad JSON only shows up when getProfileJson
     * reads it.
     */
    public void setProfileJson(String profileJson) {
        editor.putString("profileJson", profileJson);
        editor.commit();
    }


    public IndividualProfileResponse getIndividualProfileJson() {
        Gson gson = new Gson();
        Type type = new TypeToken<IndividualProfileResponse>() {
        }.getType();
        // Returns null when nothing is cached; otherwise it parses the stored text the same way
        // getProfileJson does.
        if (sharedPreferences.getString("individualProfileJson", null) != null)
            return gson.fromJson(sharedPreferences.getString("individualProfileJson", null), type);
        else
            return null;
    }

    /**
     * Raw JSON text, parsed only on read.
     */
    public void setIndividualProfileJson(String individualProfileJson) {
        editor.putString("individualProfileJson", individualProfileJson);
        editor.commit();
    }


    public CorporateProfileResponse getCorporateProfileJson() {
        Gson gson = new Gson();
        Type type = new TypeToken<CorporateProfileResponse>() {
        }.getType();
        // Same null-or-parse pattern as the other profile caches, under its own key.
        if (sharedPreferences.getString("corporateProfileJson", null) != null)
            return gson.fromJson(sharedPreferences.getString("corporateProfileJson", null), type);
        else
            return null;
    }

    public void setCorporateProfileJson(String corporateProfileJson) {
        editor.putString("corporateProfileJson", corporateProfileJson);
        editor.commit();
    }


    public String getEventId() {
        return sharedPreferences.getString("eventId", "");
    }

    public void setEventId(String eventId) {
        editor.putString("eventId", eventId);
        editor.commit();
    }


    public String getEventCheckInDate() {
        return sharedPreferences.getString("eventCheckInDate", "");
    }

    public void setEventCheckInDate(String eventCheckInDate) {
        editor.putString("eventCheckInDate", eventCheckInDate);
        editor.commit();
    }


    public String getDeviceToken() {
        // Unlike the other text getters, the default here is null, so callers can tell that no
        // token was ever stored.
        return sharedPreferences.getString("deviceToken", null);
    }

    public void setDeviceToken(String deviceToken) {
        editor.putString("deviceToken", deviceToken);
        editor.commit();
    }


    /**
     * Each of these is-flags reads false until its setter stores true.
     */
    public boolean getIsEventFetch() {
        return sharedPreferences.getBoolean("isEventFetch", false);
    }

    public void setIsEventFetch(boolean isEventFetch) {
        editor.putBoolean("isEventFetch", isEventFetch);
        editor.commit();
    }

    public boolean getIsIndustry() {
        return sharedPreferences.getBoolean("isIndustry", false);
    }

    public void setIsIndustry(boolean isIndustry) {
        editor.putBoolean("isIndustry", isIndustry);
        editor.commit();
    }


    public boolean getIsEventType() {
        // Both this getter and setIsEventType use the key isEventTpe; values already saved are
        // found only under that exact spelling.
        return sharedPreferences.getBoolean("isEventTpe", false);
    }

    public void setIsEventType(boolean isEventType) {
        editor.putBoolean("isEventTpe", isEventType);
        editor.commit();
    }

    public boolean getIsEventListType() {
        return sharedPreferences.getBoolean("isEventListType", false);
    }

    public void setIsEventListType(boolean isEventListType) {
        editor.putBoolean("isEventListType", isEventListType);
        editor.commit();
    }

    public boolean getIsGatheringType() {
        return sharedPreferences.getBoolean("isGatheringType", false);
    }

    public void setIsGatheringType(boolean isGatheringType) {
        editor.putBoolean("isGatheringType", isGatheringType);
        editor.commit();
    }

    public boolean getIsTags() {
        return sharedPreferences.getBoolean("isTags", false);
    }

    public void setIsTags(boolean isTags) {
        editor.putBoolean("isTags", isTags);
        editor.commit();
    }


    public boolean getIsTicketList() {
        return sharedPreferences.getBoolean("isTicketList", false);
    }

    public void setIsTicketList(boolean isTicketList) {
        editor.putBoolean("isTicketList", isTicketList);
        editor.commit();
    }


    public List<IndustryResponse> getIndustryJson() {

        // Returns null when no list was cached. Otherwise Gson rebuilds a List from the stored
        // JSON array, with the element type taken from the TypeToken.
        if (sharedPreferences.getString("industryJson", null) != null)
            return new Gson().fromJson(sharedPreferences.getString("industryJson", null),
                    new TypeToken<List<IndustryResponse>>() {
                    }.getType());
        else
            return null;
    }

    public void setIndustryJson(String industryJson) {
        editor.putString("industryJson", industryJson);
        editor.commit();
    }


    public List<EventTypeResponse> getEventTypeJson() {

        // Uses EventTypeResponse elements, as the event list and gathering caches also do, but
        // each of the three reads its own key.
        if (sharedPreferences.getString("eventTypeJson", null) != null)
            return new Gson().fromJson(sharedPreferences.getString("eventTypeJson", null),
                    new TypeToken<List<EventTypeResponse>>() {
                    }.getType());
        else
            return null;
    }

    public void setEventTypeJson(String eventTypeJson) {
        editor.putString("eventTypeJson", eventTypeJson);
        editor.commit();
    }


    public List<EventTypeResponse> getEventListTypeJson() {

        // Same element type as getEventTypeJson but stored under eventListTypeJson.
        if (sharedPreferences.getString("eventListTypeJson", null) != null)
            return new Gson().fromJson(sharedPreferences.getString("eventListTypeJson", null),
                    new TypeToken<List<EventTypeResponse>>() {
                    }.getType());
        else
            return null;
    }

    public void setEventListTypeJson(String eventListTypeJson) {
        editor.putString("eventListTypeJson", eventListTypeJson);
        editor.commit();
    }

    public List<EventTypeResponse> getGatheringJson() {

        // Gathering entries are parsed as EventTypeResponse items from the gatheringJson key.
        if (sharedPreferences.getString("gatheringJson", null) != null)
            return new Gson().fromJson(sharedPreferences.getString("gatheringJson", null),
                    new TypeToken<List<EventTypeResponse>>() {
                    }.getType());
        else
            return null;
    }

    public void setGatheringJson(String gatheringJson) {
        editor.putString("gatheringJson", gatheringJson);
        editor.commit();
    }


    public List<TicketDetail> getTicketListJson() {

        // Parses a cached JSON array into TicketDetail items, or returns null when nothing is
        // stored.
        if (sharedPreferences.getString("ticketListJson", null) != null)
            return new Gson().fromJson(sharedPreferences.getString("ticketListJson", null),
                    new TypeToken<List<TicketDetail>>() {
                    }.getType());
        else
            return null;
    }

    public void setTicketListJson(String ticketListJson) {
        editor.putString("ticketListJson", ticketListJson);
        editor.commit();
    }


    public List<InterestResponse> getTagsJson() {

        // The tags cache is parsed with InterestResponse as the element type.
        if (sharedPreferences.getString("tagsJson", null) != null)
            return new Gson().fromJson(sharedPreferences.getString("tagsJson", null),
                    new TypeToken<List<InterestResponse>>() {
                    }.getType());
        else
            return null;
    }

    public void setTagsJson(String tagsJson) {
        editor.putString("tagsJson", tagsJson);
        editor.commit();
    }


    public boolean getIsLinkedInLogin() {
        return sharedPreferences.getBoolean("isLinkedInLogin", false);
    }

    public void setIsLinkedInLogin(boolean isLinkedInLogin) {
        editor.putBoolean("isLinkedInLogin", isLinkedInLogin);
        editor.commit();
    }


    public String getCheckinEventId() {
        // Stored under the key checkin, which is separate from the eventId key used by getEventId.
        return sharedPreferences.getString("checkin", "");
    }

    public void setCheckinEventId(String CheckinEventId) {
        editor.putString("checkin", CheckinEventId);
        editor.commit();
    }


    public String getIndustry() {
        return sharedPreferences.getString("industry", "");
    }

    public void setIndustry(String Industry) {
        editor.putString("industry", Industry);
        editor.commit();
    }


    public String getWebsite() {
        return sharedPreferences.getString("website", "");
    }

    public void setWebsite(String website) {
        editor.putString("website", website);
        editor.commit();
    }



    public String getRsvpName() {
        return sharedPreferences.getString("rsvpName", "");
    }

    public void setRsvpName(String RsvpName) {
        editor.putString("rsvpName", RsvpName);
        editor.commit();
    }


    public String getRsvpMobile() {
        return sharedPreferences.getString("rsvpMobile", "");
    }

    public void setRsvpMobile(String RsvpMobile) {
        editor.putString("rsvpMobile", RsvpMobile);
        editor.commit();
    }

    public boolean getIsBarcodeGenerated() {
        return sharedPreferences.getBoolean("isBarcodeGenerated", false);
    }

    public void setIsBarcodeGenerated(boolean IsBarcodeGenerated) {
        editor.putBoolean("isBarcodeGenerated", IsBarcodeGenerated);
        editor.commit();
    }


    public boolean isFirstTimeLogin() {
        return sharedPreferences.getBoolean("firstTimeLogin", false);
    }

    public void setFirstTimeLogin(boolean firstTimeLogin) {
        editor.putBoolean("firstTimeLogin", firstTimeLogin);
        editor.commit();
    }

    public int getLoginId() {
        // Reads the same userId key as getUserId, but getInt throws ClassCastException if the
        // stored value is not an int. That happens when setUserId last wrote a String; getUserId
        // handles either type.
        return sharedPreferences.getInt("userId", 0);
    }

    public void setLoginId(int loginId) {
        // Writes an int under userId, so getUserId then returns its decimal text.
        editor.putInt("userId", loginId);
        editor.commit();
    }

    public int getProfileId() {
        return sharedPreferences.getInt("profileId", 0);
    }

    public void setProfileId(int profileId) {
        editor.putInt("profileId", profileId);
        editor.commit();
    }

    public int getUser() {
        // The int stored under user, with default 0; it is separate from the text kept under
        // userType.
        return sharedPreferences.getInt("user", 0);
    }

    public void setUser(int userType) {
        editor.putInt("user", userType);
        editor.commit();
    }


    public int getEvent() {
        // The int event id under the key event is separate from the String kept by getEventId;
        // each has its own default.
        return sharedPreferences.getInt("event", 0);
    }

    public void setEvent(int eventId) {
        editor.putInt("event", eventId);
        editor.commit();
    }

    private void sendDeviceTokenToServer() {
        // FirebaseInstanceId can return null here before a token has been issued.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        // Logs only whether a token was obtained, never the token itself.
        Log.i("TEST", "sendDeviceTokenToServer: token obtained=" + (deviceToken != null));
        ApiManager apiManager = ApiManager.getInstance();
        // Sends the token exactly as just read from Firebase, not the value from getDeviceToken.
        // The call is built through ApiManager, wrapped in SubscriberCallback and subscribed, so
        // it starts right away and its result arrives through the listener.
        apiManager.createObservable(apiManager.createService().putDeviceToken(deviceToken))
                .subscribe(new SubscriberCallback<BaseResponse>(new IApiListener<BaseResponse>() {

                    @Override
                    public void onError(ApiError error) {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Logs the server's success flag from the response.
                        Log.i("TEST", "sendDeviceTokenToServer: "+response.isSuccess());
                    }
                }));
    }


    public String getSessionToken() {
        // An empty string means no session token has been saved.
        return sharedPreferences.getString("sessionToken", "");
    }

    public void setSessionToken(String sessionToken) {
        editor.putString("sessionToken", sessionToken);
        editor.commit();
    }


    public boolean getIsCurrency() {
        // false until the currency list has been marked as cached.
        return sharedPreferences.getBoolean("isCurrency", false);
    }

    public void setIsCurrency(boolean isCurrency) {
        editor.putBoolean("isCurrency", isCurrency);
        editor.commit();
    }

    public List<CurrencyResponse> getCurrencyJson() {

        // Parses the cached currency array, or returns null when none was saved.
        if (sharedPreferences.getString("currencyJson", null) != null)
            return new Gson().fromJson(sharedPreferences.getString("currencyJson", null),
                    new TypeToken<List<CurrencyResponse>>() {
                    }.getType());
        else
            return null;
    }

    public void setCurrencyJson(String currencyJson) {
        editor.putString("currencyJson", currencyJson);
        editor.commit();
    }

    public String getImage() {
        // Image text, with an empty default like the other strings.
        return sharedPreferences.getString("image", "");
    }

    public void setImage(String image) {
        editor.putString("image", image);
        editor.commit();
    }

    /**
     * Notifications, messages and business cards each keep a pending flag, an id and a count under
     * separate keys; they default to false and 0.
     */
    public boolean getNotificationPending() {
        return sharedPreferences.getBoolean("notificationPending", false);
    }

    public void setNotificationPending(boolean isPending) {
        editor.putBoolean("notificationPending", isPending);
        editor.commit();
    }

    public int getNotificationId() {
        return sharedPreferences.getInt("notificationId", 0);
    }

    public void setNotificationId(int id) {
        editor.putInt("notificationId", id);
        editor.commit();
    }

    public int getNotificationCount() {
        return sharedPreferences.getInt("notificationCount", 0);
    }

    /**
     * Replaces the stored count; nothing here adds to it, so a caller reads getNotificationCount,
     * changes the number and writes it back.
     */
    public void setNotificationCount(int count) {
        editor.putInt("notificationCount", count);
        editor.commit();
    }

    public boolean getMessagePending() {
        return sharedPreferences.getBoolean("messagePending", false);
    }

    public void setMessagePending(boolean isPending) {
        editor.putBoolean("messagePending", isPending);
        editor.commit();
    }

    public int getMessageId() {
        return sharedPreferences.getInt("messageId", 0);
    }

    public void setMessageId(int id) {
        editor.putInt("messageId", id);
        editor.commit();
    }

    public int getMessageCount() {
        return sharedPreferences.getInt("messageCount", 0);
    }

    /**
     * The stored value is whatever is passed, so a count of 0 and a count that was never set look
     * the same.
     */
    public void setMessageCount(int count) {
        editor.putInt("messageCount", count);
        editor.commit();
    }

    public boolean getAnnouncement() {
        // The announcement flag defaults to false; its text and time are kept under separate keys.
        return sharedPreferences.getBoolean("announcement", false);
    }

    public void setAnnouncement(boolean isAnnouncement) {
        editor.putBoolean("announcement", isAnnouncement);
        editor.commit();
    }

    public String getAnnouncementData() {
        // The announcement body is stored as plain text, with an empty default when missing.
        return sharedPreferences.getString("announcementData", "");
    }

    public void setAnnouncementData(String announcementData) {
        editor.putString("announcementData", announcementData);
        editor.commit();
    }

    public String getAnnouncementTime() {
        // The time is kept as text exactly as given; nothing here parses or checks its format.
        return sharedPreferences.getString("announcementTime", "");
    }

    public void setAnnouncementTime(String announcementTime) {
        editor.putString("announcementTime", announcementTime);
        editor.commit();
    }

    public boolean getBusinessCardPending() {
        // The pending flag for business cards, false when never set.
        return sharedPreferences.getBoolean("businessCardPending", false);
    }

    public void setBusinessCardPending(boolean isPending) {
        editor.putBoolean("businessCardPending", isPending);
        editor.commit();
    }

    public int getBusinessCardId() {
        return sharedPreferences.getInt("businessCardId", 0);
    }

    public void setBusinessCardId(int id) {
        editor.putInt("businessCardId", id);
        editor.commit();
    }

    public int getBusinessCardCount() {
        return sharedPreferences.getInt("businessCardCount", 0);
    }

    public void setBusinessCardCount(int count) {
        // Overwrites the stored business-card count with the value given.
        editor.putInt("businessCardCount", count);
        editor.commit();
    }
}
