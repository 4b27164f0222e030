/*
 * Stand-in for Realm's RealmConfiguration: names the database file (in the files directory given
 * to Realm.init) whose in-memory store the stand-in Realm opens. Schema settings have no effect.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String mPath;

    private RealmConfiguration(String path) {
        mPath = path;
    }

    public static class Builder {

        private String mName = "default.realm";

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.sFilesDir, mName).getPath());
        }
    }
}
