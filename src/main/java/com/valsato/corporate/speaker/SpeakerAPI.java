/*
 * Runs a synchronous speaker search over HttpURLConnection. It builds a query URL from the API
 * base address, sends the stored session token as a header, reads the whole response body into a
 * string, and parses it with Gson into a SpeakerResponse whose data list is returned. A URL or I/O
 * error is logged and turns into a null result, so callers must handle null.
 */
package com.valsato.corporate.speaker;

import android.util.Log;

import com.google.gson.Gson;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerResponse;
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

public class SpeakerAPI {

    private static final Logger LOGGER = Logger.getLogger(SpeakerAPI.class);
    private static final String TAG = SpeakerAPI.class.getSimpleName();
    private static final String SEARCH_USERS_FORMAT = "api/speaker/all";

    public List<SpeakerDetails> autocomplete(String input, int page, int size) {
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(ApiManager.getBaseUrl());
            sb.append(SEARCH_USERS_FORMAT);
            // Only the search text needs URL-encoding as UTF-8, because page and size are
            // integers. For input "ann", page 0 and size 10, the query becomes
            // ?search=ann&page=0&size=10.
            sb.append("?search=" + URLEncoder.encode(input, "utf8"));
            sb.append("&page=" + page);
            sb.append("&size=" + size);
            LOGGER.error("URL: " + sb.toString());
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("session_token",AppSharedPreference.getInstance().getSessionToken());
            // The reader is closed by try-with-resources. Each read appends only the count of
            // chars actually read, so a short final chunk adds no stale buffer contents.
            try (InputStreamReader isr = new InputStreamReader(conn.getInputStream())) {
                int read;
                char[] buff = new char[1024];
                while ((read = isr.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "Error processing speaker API URL", e);
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Error connecting to speaker API", e);
            return null;
        } finally {
            // The finally block disconnects on success and on both error returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
        LOGGER.error("RESULTS: " + jsonResults.toString());
        return new Gson().fromJson(jsonResults.toString(), SpeakerResponse.class).getData();
    }
}
