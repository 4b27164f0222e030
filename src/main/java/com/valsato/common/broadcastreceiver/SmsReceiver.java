/*
 * Reads each PDU of an incoming SMS broadcast and sends its message body, through
 * LocalBroadcastManager, as the sms extra of a com.valsato.otp.received intent, so in-app
 * listeners receive one intent per PDU.
 */
package com.valsato.common.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    Object[] smsExtra = (Object[]) bundle.get("pdus");
    // A message split over several PDUs yields several broadcasts, each carrying only its own part
    // of the body.
    for (int i = 0; i < smsExtra.length; i++) {
      SmsMessage sms = SmsMessage.createFromPdu((byte[]) smsExtra[i]);

      sms.getDisplayOriginatingAddress();
      String messageBody = sms.getMessageBody();

      Intent intentSms = new Intent("com.valsato.otp.received");
      intentSms.putExtra("sms", messageBody);
      LocalBroadcastManager.getInstance(context).sendBroadcast(intentSms);
    }
  }
}
