package com.valsato.common.firebase;

import android.content.Context;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valsato.common.utils.Firebase;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows the check-ins of an event in the Firebase database, and marks the user's own check-in
 * there: one instance for the whole app, made when the app starts.
 * <p>
 * CheckIns/{eventId}/{registrationId} holds a registrant of the event, with checkedin (whether the
 * registrant is checked in) and lastCheckedTime (when the registrant last checked in).
 */
public class FirebaseCheckInHelper {

    private static FirebaseCheckInHelper sInstance;

    private final Context mContext;
    private DatabaseReference mCheckInReference;
    private ChildEventListener mCheckInListener;

    private FirebaseCheckInHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseCheckInHelper(context);
        }
    }

    public static FirebaseCheckInHelper getInstance() {
        return sInstance;
    }

    /**
     * Tells the listener of each registrant added to the event and of each change of a registrant's
     * check-in, until {@link #removeCheckInListener()}.
     */
    public void setCheckInListener(String eventId, final IOnCheckInChangeListener listener) {
        mCheckInReference = FirebaseDatabase.getInstance(Firebase.getInstance(mContext)).getReference()
                .child("CheckIns").child(eventId);
        mCheckInListener = mCheckInReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                listener.onUserAdded(Integer.parseInt(dataSnapshot.getKey()));
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
                Object checkedInObj = dataSnapshot.child("checkedin").getValue();
                Object timeObj = dataSnapshot.child("lastCheckedTime").getValue();
                listener.onCheckInChange(Integer.parseInt(dataSnapshot.getKey()),
                        checkedInObj != null && Boolean.parseBoolean(checkedInObj.toString()),
                        timeObj != null ? Long.parseLong(timeObj.toString()) : 0);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Marks the registrant of the event as checked in now, for the event's desk to see.
     */
    public void setCheckedIn(String eventId, int registrationId) {
        Map<String, Object> checkIn = new HashMap<>();
        checkIn.put("checkedin", true);
        checkIn.put("lastCheckedTime", System.currentTimeMillis());
        FirebaseDatabase.getInstance(Firebase.getInstance(mContext)).getReference().child("CheckIns").child(eventId)
                .child(String.valueOf(registrationId)).setValue(checkIn);
    }

    public void removeCheckInListener() {
        if (mCheckInListener != null) {
            mCheckInReference.removeEventListener(mCheckInListener);
            mCheckInListener = null;
        }
    }

    /**
     * Told of the registrants of the event being followed and of their check-ins.
     */
    public interface IOnCheckInChangeListener {
        void onUserAdded(int registrationId);

        void onCheckInChange(int registrationId, boolean hasChecked, long checkedInTime);
    }
}
