/*
 * Makes a blocking HTTP GET to the user search endpoint for one event and user, reads the whole
 * response body as text, and parses it with Gson into a list of UserModel. It returns null when
 * the URL is malformed or any I/O step fails, including a non-success status that makes
 * getInputStream throw. The connection is disconnected on every path.
 */
package com.valsato.individual.eventlive.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsato.common.network.ApiManager;
import com.valsato.common.utils.Logger;
import com.valsato.individual.eventlive.model.UserModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UsersAPI {
    private final static String TAG = "UsersAPI";
    private final static Logger LOGGER = Logger.getLogger(UsersAPI.class);

    /**
     * The two %s slots take the event id and then the user id. The encoded search text is appended
     * after the trailing slash.
     */
    private static final String SEARCH_USERS_FORMAT = "events/%s/user/%s/UserSearch/";

    public ArrayList<UserModel> autocomplete(String input, String mEventId, String mUserId) {
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            // For example, event 12, user 7 and input "ann lee" give the path
            // events/12/user/7/UserSearch/ann+lee after the base URL, because URLEncoder turns a
            // space into +.
            StringBuilder sb = new StringBuilder(ApiManager.getBaseUrl()+ String.format(SEARCH_USERS_FORMAT, mEventId, mUserId));
            // A null input makes URLEncoder throw a NullPointerException, which none of the catch
            // blocks handle.
            sb.append(URLEncoder.encode(input, "utf8"));


            LOGGER.error("URL: "+sb.toString());
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // The reader decodes the body with the default charset and is closed by
            // try-with-resources before disconnect runs in the finally block.
            try (InputStreamReader in = new InputStreamReader(conn.getInputStream())) {

                // Load the results into a StringBuilder
                int read;
                // Reads in chunks of up to 1024 chars until read returns -1, appending only the
                // count actually read on each pass.
                char[] buff = new char[1024];
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "Error processing Places API URL", e);
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Error connecting to Places API", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        LOGGER.error("RESULTS: "+jsonResults.toString());
        Type userType = new TypeToken<List<UserModel>>(){}.getType();
        // An empty body makes Gson return null, so callers can get null here as well as from the
        // error paths. Malformed JSON throws an unchecked JsonSyntaxException.
        ArrayList<UserModel> users = new Gson().fromJson(jsonResults.toString(), userType);
        return users;
    }
}
