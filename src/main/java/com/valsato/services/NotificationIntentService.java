/*
 * Reminds the user of a schedule entry of an event. EventAlarmReceiver starts it when the alarm
 * set from AppUtilityMethods.showConfirmationDialog goes off, with the entry under "data"; it posts
 * a notification with the entry's topic, time and venue that opens the app when tapped, tagged with
 * its channel id so that it stays apart from the push messages' notifications.
 */
package com.valsato.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.valsato.R;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.network.models.response.EventScheduleResponse;

public class NotificationIntentService extends IntentService {

    private static final String CHANNEL_ID = "event_reminder";

    public NotificationIntentService() {
        super("NotificationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !"action_show_event_notification".equals(intent.getAction())) {
            return;
        }
        EventScheduleResponse schedule = intent.getParcelableExtra("data");

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.title_event_reminder), NotificationManager.IMPORTANCE_HIGH));
        }

        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, schedule.getId(), homeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String text = schedule.getStartTime() + " - " + schedule.getEndTime();
        if (schedule.getVenue() != null) {
            text = text + ", " + schedule.getVenue();
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setAutoCancel(true)
                .setContentTitle(schedule.getDescription())
                .setContentText(text)
                .setSmallIcon(R.drawable.launcher)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);

        notificationManager.notify(CHANNEL_ID, schedule.getId(), notificationBuilder.build());
    }
}
