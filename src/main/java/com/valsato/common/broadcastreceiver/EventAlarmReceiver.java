/*
 * Turns an event alarm into a notification request. For the action_event_alarm action, it rebuilds
 * an EventScheduleResponse from the marshalled bytes in the data extra using that class's CREATOR.
 * It then starts NotificationIntentService with that object and the action_show_event_notification
 * action; it ignores any other action.
 */
package com.valsato.common.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valsato.common.network.models.response.EventScheduleResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.services.NotificationIntentService;

public class EventAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent eventIntent) {
    if (eventIntent.getAction().equals("action_event_alarm")) {
      byte[] byteEventData = eventIntent.getByteArrayExtra("data");
      EventScheduleResponse eventData = AppUtilityMethods.unmarshall(byteEventData, EventScheduleResponse.CREATOR);
      Intent showNotificationIntent = new Intent(context, NotificationIntentService.class);
      showNotificationIntent.putExtra("data", eventData);
      showNotificationIntent.setAction("action_show_event_notification");
      context.startService(showNotificationIntent);
    }
  }
}
