/*
 * Looks up tags on the server for a search term. autocomplete builds a GET URL from the API base
 * URL, the tag path and the URL-encoded term, and sends the stored session token as a header. It
 * reads the whole response body into a string and parses it with Gson into a CorporateTagResponse,
 * returning that response's data list. Because the I/O is blocking, Android refuses it on the main
 * thread, so callers must run it in the background.
 */
package com.valsato.corporate.event.tags;

import android.util.Log;

import com.google.gson.Gson;
import com.valsato.common.network.models.request.TagsRequest;
import com.valsato.common.network.models.response.CorporateTagResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.network.ApiManager;
import com.valsato.common.utils.Logger;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class TagAPI {

    private static final String SEARCH_USERS_FORMAT = "api/tag/all";
    private static final String TAG = "TagAPI";
    private static final Logger LOGGER = Logger.getLogger(TagAPI.class);

    /**
     * Returns null when the URL cannot be built or the connection or read fails.
     */
    public List<TagsRequest> autocomplete(String searchTerm, int page, int size) {
        StringBuilder jsonResults = new StringBuilder();

        HttpURLConnection conn = null;

        try {
            StringBuilder sb = new StringBuilder(ApiManager.getBaseUrl());
            sb.append(SEARCH_USERS_FORMAT);

            // Encoding keeps spaces and reserved characters out of the query; for example "a b&c"
            // becomes "a+b%26c".
            sb.append("?search=" + URLEncoder.encode(searchTerm, "utf8"));

            LOGGER.error("URL: " + sb.toString());

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestProperty("Content-Type", "application/json");
            // The session token identifies the signed-in user to the server.
            conn.setRequestProperty("session_token", AppSharedPreference.getInstance().getSessionToken());

            // HttpURLConnection throws IOException here for an error status, which leads to the
            // null return below. Try-with-resources closes the reader even if a read fails.
            try (InputStreamReader in = new InputStreamReader(conn.getInputStream())) {

                // Load the results into a StringBuilder
                int read;
                // Reads in chunks of up to 1024 chars; only the first read chars of each chunk are
                // appended.
                char[] buff = new char[1024];
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "Error processing tag API URL", e);
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Error connecting to tag API", e);
            return null;
        } finally {
            // Runs on every path, including both early null returns, so the connection is always
            // released.
            if (conn != null) {
                conn.disconnect();
            }
        }

        LOGGER.error("RESULTS: " + jsonResults.toString());
        Gson gson = new Gson();
        return gson.fromJson(jsonResults.toString(), CorporateTagResponse.class).getData();

    }
}
