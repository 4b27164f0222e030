/*
 * Tests of push messages and reminders on the device side. push builds a Firebase data message
 * from an action, a title and a body, and hands it to MyFirebaseMessagingService, which stores
 * each message in Realm. The tests clear ActivityManager's process list to make the app count as
 * not running; the notification counts show that a system notification is posted only after that.
 * The list test reopens the app through a notification's content intent and deletes a message.
 * Other tests check that a refreshed device token reaches the signed-in user on the server, and
 * that a schedule reminder fires at its start time and keeps its own notification slot when a push
 * comes after it.
 */
package com.valsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valsato.common.fcm.MyFirebaseInstanceIDService;
import com.valsato.common.fcm.MyFirebaseMessagingService;
import com.valsato.common.fcm.model.NotificationModel;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.home.NotificationActivity;
import com.valsato.common.network.models.response.EventScheduleResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.loginindividual.LoginIndividualActivity;
import com.valsato.server.Accounts;
import com.valsato.services.NotificationIntentService;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages stored and notified, their list, the device token and event reminders. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * The application context, which the tests use to reach the system services whose shadows they
     * inspect.
     */
    private Context mApp;
    /**
     * A shadow of the notification manager that counts and returns every notification posted
     * during the test.
     */
    private ShadowNotificationManager mNotifications;

    @Before
    public void setUp() {
        TestUsers.start();
        mApp = RuntimeEnvironment.getApplication();
        mNotifications = shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Firebase delivers a data message of this action to the app's messaging service. */
    private static void push(String action, String title, String body) {
        // The map keys are the data fields the messaging service reads; the message carries no
        // notification payload.
        Map<String, String> data = new HashMap<>();
        data.put("notification_action", action);
        data.put("title", title);
        data.put("body", body);
        // A new service instance is set up for each message, so nothing is carried over from an
        // earlier message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data, null));
    }

    /** Firebase delivers a data message of this action to this running instance of the messaging service. */
    private static void push(MyFirebaseMessagingService service, String action, String title, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("notification_action", action);
        data.put("title", title);
        data.put("body", body);
        service.onMessageReceived(new RemoteMessage(data, null));
    }

    @Test
    public void pushMessagesAreStoredNotifiedInTheBackgroundListedAndDeleted() {
        TestEvents.individualHome();
        push("1", "Welcome", "Seen while the app is open");
        // While the app's process is listed, the message is stored but not notified.
        assertEquals(0, mNotifications.size());
        // An empty process list makes the app count as being in the background for the messages
        // that follow.
        shadowOf((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        push("30", "Business card", "Meera sent you her card");
        push("1", "Event update", "The venue has changed");
        // Two notifications: the business card and the event update; the welcome seen in the app
        // adds none.
        assertEquals(2, mNotifications.size());

        Notification notification = mNotifications.getAllNotifications().get(1);
        // The content intent is the intent a tap on the notification would start; the test replays
        // it into HomeActivity, which opens the notification list.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        NotificationActivity screen = TestUsers.next(home, NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_notification);
        // The list holds all three stored messages in the order they arrived, including the one
        // that was never notified.
        assertEquals(Arrays.asList("Welcome", "Business card", "Event update"), TestEvents.rows(list, R.id.tv_title));

        // Ticking row 1 (the business card) and choosing delete removes it from both the list and
        // Realm, leaving two records.
        TestEvents.row(list, 1).findViewById(R.id.cb_notification).performClick();
        shadowOf(screen).clickMenuItem(R.id.notification_delete);
        assertEquals(Arrays.asList("Welcome", "Event update"), TestEvents.rows(list, R.id.tv_title));
        assertEquals(2, Realm.getDefaultInstance().where(NotificationModel.class).findAll().size());
    }

    /** A push seen while the app was open leaves the service free to notify the next one in the background. */
    @Test
    public void pushAfterOneSeenInTheAppIsNotifiedInTheBackground() {
        TestEvents.individualHome();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        push(service, "1", "Welcome", "Seen while the app is open");
        shadowOf((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        push(service, "1", "Event update", "The venue has changed");
        // Only the second message is notified; the first, seen in the app, must not stop the same
        // instance from notifying later messages.
        assertEquals(1, mNotifications.size());
    }

    @Test
    public void newDeviceTokenIsSentForTheSignedInUser() {
        String email = TestUsers.signUp(Accounts.INDIVIDUAL, TestUsers.newMobile(), true);
        TestUsers.logIn(LoginIndividualActivity.class, email, TestUsers.PASSWORD);
        Accounts.User user = TestApp.server().area(Accounts.class).users().stream()
                .filter(each -> email.equals(each.email)).findFirst().get();
        user.deviceToken = null; // forgets the token that the login sent, as if Firebase made a new one
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // The token is sent to the server asynchronously, so the test waits until the server's
        // copy equals Firebase's current token.
        TestApp.await(() -> FirebaseInstanceId.getInstance().getToken().equals(user.deviceToken));
    }

    /** A reminder goes off at its time, and a push posted after it does not replace it. */
    @Test
    public void reminderOfAScheduleEntryGoesOffAtItsTime() {
        HomeActivity home = TestEvents.individualHome();
        Calendar day = Calendar.getInstance();
        // Two days ahead, so the reminder time is still in the future when the alarm is set.
        day.add(Calendar.DAY_OF_MONTH, 2);
        // a schedule entry as the event's schedule (ScheduleFragment) has it from the server
        EventScheduleResponse entry = new Gson().fromJson("{\"id\": 7, \"date\": " + day.getTimeInMillis()
                + ", \"startTime\": \"10:30:00\", \"endTime\": \"11:30:00\", \"description\": \"Keynote\","
                + " \"venue\": \"Hall A\"}", EventScheduleResponse.class);
        // Confirming the dialog schedules the reminder alarm for the entry.
        AppUtilityMethods.showConfirmationDialog(home, entry, "", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 30);
        // The check compares whole minutes, because the Calendar keeps the seconds and
        // milliseconds of the current time. For example, 10:30:42.120 and 10:30:00.000 on that day
        // both divide down to the same minute.
        assertEquals(day.getTimeInMillis() / 60000, alarm.triggerAtTime / 60000);
        // No reminder is posted before the alarm fires; the reminder uses the tag "event_reminder"
        // and the entry's id 7.
        assertNull(mNotifications.getNotification("event_reminder", 7));
        alarms.fireAlarm(alarm);
        // Idling the main looper delivers the alarm's broadcast, which starts the notification
        // service; the test then runs that service by hand.
        shadowOf(Looper.getMainLooper()).idle();
        Intent remind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(NotificationIntentService.class, remind).create().handleIntent();
        AppSharedPreference.getInstance().setNotificationId(7); // as after seven push messages
        shadowOf((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        // With the push counter also at 7, a push notified in the background must not overwrite
        // the reminder, so the count is 2 and slot 7 still holds the keynote.
        push("1", "Event update", "The venue has changed");
        assertEquals(2, mNotifications.size());
        Notification notification = mNotifications.getNotification("event_reminder", 7);
        assertEquals("Keynote", notification.extras.getString(Notification.EXTRA_TITLE));
        // The reminder text is the start and end times joined by a dash, then a comma and the
        // venue.
        assertEquals("10:30:00 - 11:30:00, Hall A", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
