package com.valsato.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.valsato.R;
import com.valsato.common.broadcastreceiver.EventAlarmReceiver;
import com.valsato.common.businesscards.model.AlphabetModel;
import com.valsato.common.interfaces.IOnDateSetListener;
import com.valsato.common.interfaces.IOnTimeSetListener;
import com.valsato.common.network.ApiManager;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.EventScheduleResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: the popup messages, snackbars and pickers, the date and time
 * conversions between the formats the screens show and the ones the server takes, the checks on
 * dates and passwords, the QR payload codec, calls, mails, location settings and the download
 * folder. Every member is static; screens also keep an instance and call them through it.
 */
public class AppUtilityMethods {

    /** Dates as the screens show them, e.g. "05 Mar 2019". */
    private static final String FORMAT_DISPLAY_DATE = "dd MMM yyyy";
    /** Times as the screens show them, e.g. "09:30 AM". */
    private static final String FORMAT_DISPLAY_TIME = "hh:mm a";
    /** Dates as the server takes them, e.g. "2019-03-05". */
    private static final String FORMAT_SERVER_DATE = "yyyy-MM-dd";
    /** Times as the server takes them, e.g. "09:30:00". */
    private static final String FORMAT_SERVER_TIME = "HH:mm:ss";

    /** At least 8 characters, with an upper case letter and a digit (strings.xml txt_password_regex). */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Z])(?=.*\\d).{8,}$");

    /** Added to each byte of a QR payload before it is written in hex. */
    private static final int QR_SHIFT = 0x2B;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Number of digits of a ticket id as it is shown. */
    private static final int TICKET_ID_LENGTH = 8;

    private static final String PRIVACY_POLICY_PAGE = "privacy_policy_01.html";

    /** Request code of the storage picker that grants write access to the SD card. */
    private static final int REQUEST_SD_CARD_ACCESS = 1001;

    /**
     * The context is not kept: every member is static.
     */
    public AppUtilityMethods(Context context) {
    }

    // ---------------------------------------------------------------------------------------------
    // Popups and snackbars
    // ---------------------------------------------------------------------------------------------

    /**
     * Builds the popup of R.layout.popup with the message; a tap outside closes it when cancelable
     * is true.
     */
    private static Dialog createPopup(Activity activity, String message, boolean cancelable) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(R.layout.popup);
        TextView messageTV = dialog.findViewById(R.id.tv_msg);
        messageTV.setText(message);
        return dialog;
    }

    /**
     * Shows the message in a popup; OK closes it.
     */
    public static void showMsg(Activity activity, String message, boolean cancelable) {
        final Dialog dialog = createPopup(activity, message, cancelable);
        TextView okTV = dialog.findViewById(R.id.tv_ok);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the message in a popup; OK closes it and the screen, which is done with its task.
     */
    public static void showMsgCancel(final Activity activity, String message, boolean cancelable) {
        final Dialog dialog = createPopup(activity, message, cancelable);
        TextView okTV = dialog.findViewById(R.id.tv_ok);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }

    /**
     * Shows the message in a popup; the screen is left however the popup goes away (OK, or a tap
     * outside when cancelable).
     */
    public static void showMsgExit(final Activity activity, String message, boolean cancelable) {
        final Dialog dialog = createPopup(activity, message, cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                activity.finish();
            }
        });
        TextView okTV = dialog.findViewById(R.id.tv_ok);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows an error in the popup; OK closes it and the user stays on the screen.
     */
    public static void showErrorDialog(Activity activity, String message, boolean cancelable) {
        showMsg(activity, message, cancelable);
    }

    /**
     * Asks in the popup whether to be reminded of the session; OK sets an alarm at the session's
     * start, which {@link EventAlarmReceiver} receives with the session marshalled in "data". The
     * title and message, when not empty, replace the default question.
     */
    public static void showConfirmationDialog(final Activity activity, final EventScheduleResponse schedule,
                                              String title, String message) {
        final Date startDate = getDateFromDateAndTime(schedule.getDate(), schedule.getStartTime());
        final String startText = new SimpleDateFormat(FORMAT_DISPLAY_DATE + ", " + FORMAT_DISPLAY_TIME)
                .format(startDate);
        String text;
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            text = "Remind you of \"" + schedule.getDescription() + "\" on " + startText + "?";
        } else {
            text = TextUtils.isEmpty(title) ? message : TextUtils.isEmpty(message) ? title : title + "\n" + message;
        }
        final Dialog dialog = createPopup(activity, text, true);
        TextView okTV = dialog.findViewById(R.id.tv_ok);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Parcel parcel = Parcel.obtain();
                schedule.writeToParcel(parcel, 0);
                byte[] data = parcel.marshall();
                parcel.recycle();

                Intent alarmIntent = new Intent(activity, EventAlarmReceiver.class);
                alarmIntent.setAction("action_event_alarm");
                alarmIntent.putExtra("data", data);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, schedule.getId(), alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, startDate.getTime(), pendingIntent);
                Toast.makeText(activity, "Reminder set for " + startText, Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Shows the server's error message in a snackbar on the view, or the generic server error when
     * the error has no message.
     */
    public static void showServerErrorMsg(Activity activity, View view, ApiError error) {
        String message = error.getMessage() != null ? error.getMessage() : activity.getString(R.string.txt_server_error);
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showShortSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showShortSnackBar(View view, int messageResId) {
        Snackbar.make(view, messageResId, Snackbar.LENGTH_SHORT).show();
    }

    public static void showLongSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Puts the sign-up note in the text view, with "Privacy Policy" as a link that opens the policy
     * page.
     */
    public static void showPrivacyText(final Activity activity, TextView textView) {
        String link = "Privacy Policy";
        String text = "By signing up you agree to our " + link;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiManager.getPageUrl(PRIVACY_POLICY_PAGE))));
            }
        }, text.length() - link.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // ---------------------------------------------------------------------------------------------
    // Location, calls and mails
    // ---------------------------------------------------------------------------------------------

    /**
     * @return true when the GPS or the network location provider is on.
     */
    public static boolean canGetLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Tells that location is off and offers to open the location settings.
     */
    public static void showSettingsAlert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Location is off")
                .setMessage("Turn on location in the settings to use your position.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Calls the number, or opens the dialer on it when the call permission was not granted.
     */
    public static void makeCall(Context context, String number) {
        String action = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        context.startActivity(new Intent(action, Uri.parse("tel:" + number)));
    }

    /**
     * Opens a new mail to the address.
     */
    public static void sendEmail(Context context, String email) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    /**
     * Shares the event's name through the apps that the user chooses.
     */
    public static void shareEvent(Context context, String name) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, name);
        context.startActivity(Intent.createChooser(share, "Share Event"));
    }

    // ---------------------------------------------------------------------------------------------
    // Pickers
    // ---------------------------------------------------------------------------------------------

    /**
     * Opens a date picker on the date (today when null); the chosen year, month (0 based, as in
     * {@link Calendar}) and day go to the listener.
     */
    public static void openDatePickerDialog(Activity activity, final IOnDateSetListener listener, Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.onDateSet(year, month, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Opens a time picker on the time of the date; the chosen hour (0-23) and minute go to the
     * listener.
     */
    public static void openTimePickerDialog(Activity activity, final IOnTimeSetListener listener, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                listener.onTimeSet(hourOfDay, minute);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(activity)).show();
    }

    /**
     * Opens the time picker right after a date was picked, on the time of the picked date.
     */
    public static void openTimePickerDialogFromDatePicker(Activity activity, IOnTimeSetListener listener, Date date) {
        openTimePickerDialog(activity, listener, date);
    }

    // ---------------------------------------------------------------------------------------------
    // Dates and times
    // ---------------------------------------------------------------------------------------------

    /**
     * Parses the text with the pattern.
     *
     * @return the date, or null when the text does not follow the pattern.
     */
    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Rewrites the text from one pattern to another; text that does not follow the first pattern
     * is returned unchanged.
     */
    private static String convert(String text, String fromPattern, String toPattern) {
        Date date = parse(text, fromPattern);
        return date == null ? text : new SimpleDateFormat(toPattern).format(date);
    }

    /**
     * @return today, as "dd MMM yyyy".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(FORMAT_DISPLAY_DATE).format(new Date());
    }

    /**
     * @return the day of the timestamp (milliseconds), as "dd MMM yyyy".
     */
    public static String createDateFromTimestamp(long timestamp) {
        return new SimpleDateFormat(FORMAT_DISPLAY_DATE).format(new Date(timestamp));
    }

    /**
     * @return the day of the timestamp given as text (milliseconds), as "dd MMM yyyy".
     */
    public static String createDateFromTimestamp(String timestamp) {
        return createDateFromTimestamp(Long.parseLong(timestamp));
    }

    /**
     * @return the day of the timestamp without the year, as "dd MMM".
     */
    public static String createShortDateFromTimestamp(long timestamp) {
        return new SimpleDateFormat("dd MMM").format(new Date(timestamp));
    }

    /**
     * @return the time of the timestamp, as "hh:mm a".
     */
    public static String createTimeFromTimestamp(long timestamp) {
        return new SimpleDateFormat(FORMAT_DISPLAY_TIME).format(new Date(timestamp));
    }

    /**
     * @return the day and time of the timestamp, as "dd MMM yyyy, hh:mm a".
     */
    public static String createDateTimeFromTimestamp(long timestamp) {
        return new SimpleDateFormat(FORMAT_DISPLAY_DATE + ", " + FORMAT_DISPLAY_TIME).format(new Date(timestamp));
    }

    /**
     * @return the day and time of a chat message's timestamp, as "dd MMM, hh:mm a".
     */
    public static String createChatDateTimeFromTimestamp(long timestamp) {
        return new SimpleDateFormat("dd MMM, " + FORMAT_DISPLAY_TIME).format(new Date(timestamp));
    }

    /**
     * @return the time and day of a check-in's timestamp, as "hh:mm a, dd MMM yyyy".
     */
    public static String createDateTimeForCheckIn(long timestamp) {
        return new SimpleDateFormat(FORMAT_DISPLAY_TIME + ", " + FORMAT_DISPLAY_DATE).format(new Date(timestamp));
    }

    /**
     * Converts a date given as a timestamp in text (milliseconds) to "dd MMM yyyy". Text that is not
     * a number is taken as already shown and returned unchanged.
     */
    public static String getConvertDate(String date) {
        try {
            return createDateFromTimestamp(Long.parseLong(date));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    /**
     * Converts "dd MMM yyyy" (as the screens show dates) to "yyyy-MM-dd".
     */
    public static String getConvertDDMMMYYYDateYYYYMMDD(String date) {
        return convert(date, FORMAT_DISPLAY_DATE, FORMAT_SERVER_DATE);
    }

    /**
     * Converts "yyyy-MM-dd" (anything after the date is ignored) to "dd MMM yyyy".
     */
    public static String getConvertDateYYYYMMDD(String date) {
        return convert(date, FORMAT_SERVER_DATE, FORMAT_DISPLAY_DATE);
    }

    /**
     * Converts "dd-MM-yyyy HH:mm:ss" to "yyyy-MM-dd HH:mm:ss".
     */
    public static String getConvertDDMMYYYTOYYYYMMDDHHMMSS(String dateTime) {
        return convert(dateTime, "dd-MM-yyyy " + FORMAT_SERVER_TIME, FORMAT_SERVER_DATE + " " + FORMAT_SERVER_TIME);
    }

    /**
     * Converts "hh:mm a" (as the screens show times) to "HH:mm:ss".
     */
    public static String getConvertTimeHHMMEToHHMMSS(String time) {
        return convert(time, FORMAT_DISPLAY_TIME, FORMAT_SERVER_TIME);
    }

    /**
     * Converts "HH:mm:ss" to "hh:mm a".
     */
    public static String getConvertTimeHHMMSSoHHMMET(String time) {
        return convert(time, FORMAT_SERVER_TIME, FORMAT_DISPLAY_TIME);
    }

    /**
     * Converts a date and time in the locale's full form (as {@link java.text.DateFormat}
     * getDateTimeInstance() writes it) to its time, "hh:mm a". Text it cannot read is returned
     * unchanged.
     */
    public static String getConvertFullDateToTime(String dateTime) {
        try {
            Date date = java.text.DateFormat.getDateTimeInstance().parse(dateTime);
            return new SimpleDateFormat(FORMAT_DISPLAY_TIME).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * Converts a job's "yyyy-MM-dd" date to "MMM yyyy".
     */
    public static String getJobExperienceDateFormat(String date) {
        return convert(date, FORMAT_SERVER_DATE, "MMM yyyy");
    }

    /**
     * @return for a schedule day given as a timestamp in text, its date ("dd MMM") and its day of
     * the week ("EEEE").
     */
    public static String[] getFormattedScheduleDates(String timestamp) {
        Date date = new Date(Long.parseLong(timestamp));
        return new String[]{new SimpleDateFormat("dd MMM").format(date), new SimpleDateFormat("EEEE").format(date)};
    }

    /**
     * @return the day of the timestamp at the time given as "HH:mm:ss" (or "HH:mm").
     */
    public static Date getDateFromDateAndTime(long date, String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        String[] parts = time.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * @return true when the date ("dd MMM yyyy") is before the current date ("dd MMM yyyy"), or the
     * same day when sameDayValid; false when either cannot be read.
     */
    public static boolean isDateValid(String date, String currentDate, boolean sameDayValid) {
        Date day = parse(date, FORMAT_DISPLAY_DATE);
        Date current = parse(currentDate, FORMAT_DISPLAY_DATE);
        if (day == null || current == null) {
            return false;
        }
        return day.before(current) || (sameDayValid && day.equals(current));
    }

    /**
     * @return true when the text is a date in "yyyy-MM-dd".
     */
    public static boolean isDateValid(String date) {
        return parse(date, FORMAT_SERVER_DATE) != null;
    }

    /**
     * @return true when the date ("yyyy-MM-dd") is after today.
     */
    public static boolean isDateTomorrow(String date) {
        Date day = parse(date, FORMAT_SERVER_DATE);
        Date today = parse(new SimpleDateFormat(FORMAT_SERVER_DATE).format(new Date()), FORMAT_SERVER_DATE);
        return day != null && day.after(today);
    }

    /**
     * @return true when the job's start date ("yyyy-MM-dd") is after its end date, or the same day
     * when sameDay; false when either cannot be read.
     */
    public static boolean isJobProfileDateValid(String fromDate, String toDate, boolean sameDay) {
        Date from = parse(fromDate, FORMAT_SERVER_DATE);
        Date to = parse(toDate, FORMAT_SERVER_DATE);
        if (from == null || to == null) {
            return false;
        }
        return from.after(to) || (sameDay && from.equals(to));
    }

    /**
     * @return true when the end date ("dd MMM yyyy") is the start date or after it.
     */
    public static boolean isEndDateValid(String startDate, String endDate) {
        Date start = parse(startDate, FORMAT_DISPLAY_DATE);
        Date end = parse(endDate, FORMAT_DISPLAY_DATE);
        return start != null && end != null && !end.before(start);
    }

    /**
     * @return true when today lies from the start date to the end date ("dd MMM yyyy"), both
     * included: the event is on and one can check in.
     */
    public static boolean isCheckinDate(String startDate, String endDate) {
        Date start = parse(startDate, FORMAT_DISPLAY_DATE);
        Date end = parse(endDate, FORMAT_DISPLAY_DATE);
        Date today = parse(getCurrentDate(), FORMAT_DISPLAY_DATE);
        return start != null && end != null && !today.before(start) && !today.after(end);
    }

    /**
     * @return true when the end time comes after the start time.
     */
    public static boolean isTimeAfter(Date startTime, Date endTime) {
        return endTime.after(startTime);
    }

    // ---------------------------------------------------------------------------------------------
    // Text
    // ---------------------------------------------------------------------------------------------

    /**
     * @return true when the password has at least 8 characters, an upper case letter and a digit.
     */
    public static boolean isValidPassword(String password) {
        return PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * Encodes a QR payload: the UTF-8 bytes of the text in reverse order, each shifted by QR_SHIFT
     * and written as two lower case hex digits. {@link #decodeText(String)} undoes it.
     */
    public static String encodeText(String text) throws UnsupportedEncodingException {
        byte[] bytes = text.getBytes("UTF-8");
        StringBuilder builder = new StringBuilder();
        for (int i = bytes.length - 1; i >= 0; i--) {
            builder.append(String.format(Locale.US, "%02x", (bytes[i] + QR_SHIFT) & 0xff));
        }
        return builder.toString();
    }

    /**
     * Decodes a QR payload made by {@link #encodeText(String)}.
     *
     * @throws NumberFormatException when the text is not such a payload.
     */
    public static String decodeText(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            bytes[bytes.length - 1 - i] = (byte) (value - QR_SHIFT);
        }
        return new String(bytes, UTF_8);
    }

    /**
     * Turns a ticket id into the number shown on the ticket, or back. Encrypting pads the id with
     * zeros to 8 digits and adds to each digit its position plus 3 (mod 10); decrypting subtracts
     * it again and drops the padding.
     */
    public static String encryptTicketId(String ticketId, boolean encrypt) {
        StringBuilder digits = new StringBuilder(ticketId);
        while (digits.length() < TICKET_ID_LENGTH) {
            digits.insert(0, '0');
        }
        for (int i = 0; i < digits.length(); i++) {
            int shift = (i + 3) % 10;
            int digit = digits.charAt(i) - '0';
            digit = encrypt ? (digit + shift) % 10 : (digit + 10 - shift) % 10;
            digits.setCharAt(i, (char) ('0' + digit));
        }
        if (encrypt) {
            return digits.toString();
        }
        String id = digits.toString().replaceFirst("^0+", "");
        return id.isEmpty() ? "0" : id;
    }

    /**
     * @return the letters A to Z for the business card index, none selected.
     */
    public static List<AlphabetModel> getAlphabets() {
        List<AlphabetModel> alphabets = new ArrayList<>();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            alphabets.add(new AlphabetModel(String.valueOf(letter), false));
        }
        return alphabets;
    }

    /**
     * Rebuilds a Parcelable from the bytes of a marshalled {@link Parcel}.
     */
    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    // ---------------------------------------------------------------------------------------------
    // Files
    // ---------------------------------------------------------------------------------------------

    /**
     * @return the file in {@link AppConstant#APP_DIRECTORY_PATH} that a download of the url is
     * saved to: the url's last segment, spaces made underscores, as the download threads name it.
     */
    public static File getFileFromUrl(String url) {
        String name = url.substring(url.lastIndexOf("/") + 1).replace(" ", "_");
        return new File(AppConstant.APP_DIRECTORY_PATH, name);
    }

    /**
     * @return true when the file of the url was already downloaded.
     */
    public static boolean isFileDownloaded(String url) {
        return getFileFromUrl(url).exists();
    }

    /**
     * @return the path on the device of a picked file: the path of a file uri, the path that an
     * external storage document stands for, or the "_data" column of a media or other content uri.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String[] split = documentId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String root = "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + split[0];
                return root + File.separator + (split.length > 1 ? split[1] : "");
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())
                    && documentId.startsWith("raw:")) {
                return documentId.substring("raw:".length());
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                return queryDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            }
        }
        return queryDataColumn(context, uri);
    }

    /**
     * @return the "_data" column (the file path) of the uri's first row, or null when there is none.
     */
    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the file as a {@link DocumentFile} that can be written. A file outside the SD card is
     * writable with the storage permission. A file on the SD card needs write access to the card
     * granted through the storage picker: when the app holds it, the document of the file is
     * returned (null if it is not there); otherwise the picker is opened with request code 1001 and
     * null is returned.
     */
    public static DocumentFile getDocumentFileIfAllowedToWrite(File file, Activity activity) {
        File[] externalDirs = ContextCompat.getExternalFilesDirs(activity, null);
        if (externalDirs.length < 2 || externalDirs[1] == null) {
            return DocumentFile.fromFile(file);
        }
        String sdCardPath = externalDirs[1].getPath().split("/Android")[0];
        if (!file.getAbsolutePath().startsWith(sdCardPath + File.separator)) {
            return DocumentFile.fromFile(file);
        }
        String sdCardName = sdCardPath.substring(sdCardPath.lastIndexOf("/") + 1);
        for (UriPermission permission : activity.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isWritePermission() && permission.getUri().getPath().endsWith(sdCardName + ":")) {
                DocumentFile document = DocumentFile.fromTreeUri(activity, permission.getUri());
                String relativePath = file.getAbsolutePath().substring(sdCardPath.length() + 1);
                for (String part : relativePath.split(File.separator)) {
                    document = document.findFile(part);
                    if (document == null) {
                        return null;
                    }
                }
                return document;
            }
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_SD_CARD_ACCESS);
        return null;
    }
}
