/*
 * Application subclass that sets up shared services once per process start. It initializes the
 * preference store and the two Firebase helpers with the application context, then configures
 * Realm's default database.
 */
package com.valsato;

import android.app.Application;
import android.content.Context;

import com.valsato.common.firebase.FirebaseChatHelper;
import com.valsato.common.firebase.FirebaseCheckInHelper;
import com.valsato.common.preferences.AppSharedPreference;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class PremiumBadgeApp extends Application {
    public Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        AppSharedPreference.initialize(this);
        FirebaseChatHelper.initialize(this);
        FirebaseCheckInHelper.initialize(this);

        Realm.init(this);
        // With schema version 0 and deleteRealmIfMigrationNeeded, a schema change wipes the stored
        // Realm file instead of migrating its data.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(configuration);
    }

}
