/*
 * Handles incoming Firebase push messages. Data messages are parsed for an action code, body and
 * title. They then update counters in the app preferences, are saved to Realm as a
 * NotificationModel, and may be shown as a system notification that opens HomeActivity. Messages
 * with only a notification payload go through the same counter update and are shown only while the
 * app is in the background. The fields title, message, status and id are shared state:
 * onMessageReceived fills them first, and setNotificationPreferences, saveData and
 * sendNotification read them afterwards. isNotificationSend guards against handling a second
 * notification while one is being posted.
 */
package com.valsato.common.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valsato.R;
import com.valsato.common.fcm.model.NotificationModel;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.preferences.AppSharedPreference;

import io.realm.Realm;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set by setNotificationPreferences, then used both as the record id in saveData and as the
     * tray id in notify.
     */
    private int id;
    private String title;
    private String message, currentDateTimeString;
    private int status;
    /**
     * Released after notify, or at once when a message is not to be shown.
     */
    private boolean isNotificationSend = false;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage.getData().size() > 0) {

            Map<String, String> data = remoteMessage.getData();

            if (data != null) {

                try {

                    JSONObject object = new JSONObject(data);
                    // The data map holds strings, and getInt parses them. A missing or non-numeric
                    // key throws JSONException, which the empty catch below absorbs, so the rest
                    // of the handling is skipped.
                    status = object.getInt("notification_action");
                    message = object.getString("body");
                    title = object.getString("title");
                    // Action 3 stores the event id and sets the go-live flag before any counters
                    // change.
                    if (status == 3) {
                        String eventId = object.getString("event_id");
                        AppSharedPreference.getInstance().setCheckinEventId(eventId);
                        AppSharedPreference.getInstance().setGoLive(true);
                    }

                    // Must follow the parsing, because it branches on status, splits message for
                    // action 21 and sets the id field.
                    int _id = setNotificationPreferences();

                    // Action 25 is neither stored nor counted, matching the check in
                    // setNotificationPreferences.
                    if (status != 25)
                        saveData(id);

                    if (!isNotificationSend) {

                        isNotificationSend = true;

                        // Action 6 is shown even in the foreground. Other actions are shown only
                        // in the background; otherwise the guard is released without posting.
                        if (NotificationUtil.isAppIsInBackground(this) && status != 6)
                            sendNotification(title, message);

                        else if (status == 6)
                            sendNotification(title, message);

                        else
                            isNotificationSend = false;

                    }
                } catch (Exception e) {

                }

            }

        } else if (remoteMessage.getNotification() != null) {

            if (!isNotificationSend) {

                isNotificationSend = true;
                setNotificationPreferences();

                if (NotificationUtil.isAppIsInBackground(this)) {
                    sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                } else {
                    isNotificationSend = false;
                }
            }
        }
    }

    private void sendNotification(String messageTitle, String messageBody) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FROM", 901);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setSound(defaultSoundUri)
                .setSmallIcon(R.drawable.launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher))
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Reset before notify so the next incoming message is not blocked.
        isNotificationSend = false;

        // notify replaces a shown notification with the same id, so the advancing id keeps earlier
        // ones in the tray.
        notificationManager.notify(id, notificationBuilder.build());
    }

    private void saveData(int id) {

        currentDateTimeString = DateFormat.getDateTimeInstance()
                .format(new Date());
        final NotificationModel model = new NotificationModel(id, title, message, currentDateTimeString, status);

        // Opened per call and closed in finally, so it is released even if the transaction throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Overwrites an existing record with the same primary key instead of adding a
                    // duplicate.
                    realm.copyToRealmOrUpdate(model);
                }
            });
        } finally {
            realm.close();
        }
    }

    private int setNotificationPreferences() {

        // Hands out the current stored id, then advances it and the unread count. For example, a
        // stored id of 4 gives this message id 4 and stores 5.
        if (status != 25) {

            id = AppSharedPreference.getInstance().getNotificationId();
            AppSharedPreference.getInstance().setNotificationId(id + 1);
            int count = AppSharedPreference.getInstance().getNotificationCount();
            AppSharedPreference.getInstance().setNotificationCount(count + 1);
            AppSharedPreference.getInstance().setNotificationPending(true);
        }

        // Id handed back to the caller; stays 0 unless a business card or announcement sets it
        int savedId = 0;
        // Action 30 does the same with the business card counters and returns the card id read
        // before the increment.
        if (status == 30) {

            savedId = AppSharedPreference.getInstance().getBusinessCardId();
            AppSharedPreference.getInstance().setBusinessCardId(savedId + 1);
            int count = AppSharedPreference.getInstance().getBusinessCardCount();
            AppSharedPreference.getInstance().setBusinessCardCount(count + 1);
            AppSharedPreference.getInstance().setBusinessCardPending(true);

        }

        // The message is split on colons and its second piece is kept. For "Notice: room changed"
        // the stored data is " room changed". A message without a colon makes nextToken throw
        // NoSuchElementException. savedId here is the already advanced notification id: 5 in the
        // example above.
        if (status == 21) {
            savedId = AppSharedPreference.getInstance().getNotificationId();
            StringTokenizer t = new StringTokenizer(message, ":");
            t.nextToken();
            String s = t.nextToken();
            AppSharedPreference.getInstance().setAnnouncementTime(DateFormat.getDateTimeInstance().format(new Date()));
            AppSharedPreference.getInstance().setAnnouncementData(s);
            AppSharedPreference.getInstance().setAnnouncement(true);
        }

        return savedId;
    }
}
