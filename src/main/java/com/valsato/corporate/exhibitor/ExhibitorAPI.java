/*
 * Fetches one page of exhibitors that match a search term from the server and returns them as a
 * list. It builds the query URL from the shared base URL, sends the stored session token as a
 * header, reads the whole response body into a string and parses it with Gson. URL and connection
 * errors are logged and give null instead of an exception, so callers must handle a null list.
 */
package com.valsato.corporate.exhibitor;

import android.util.Log;

import com.google.gson.Gson;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.ExhibitorsDetails;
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

public class ExhibitorAPI {
    private static final String TAG = "ExhibitorAPI";
    private static final Logger LOGGER = Logger.getLogger(ExhibitorAPI.class);
    private static final String SEARCH_USERS_FORMAT =
            "api/exhibitor/all";

    /**
     * Does blocking network I/O, so Android forbids calling it on the main thread.
     */
    public List<ExhibitorsDetails> autocomplete(String searchTerm, int pageNumber, int limit) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            StringBuilder sbUrl = new StringBuilder();
            String baseUrl = ApiManager.getBaseUrl();
            sbUrl.append(baseUrl + SEARCH_USERS_FORMAT);
            // The term is URL-encoded; for example "a b", page 2 and limit 10 give
            // "...api/exhibitor/all?search=a+b&page=2&size=10".
            sbUrl.append("?search=" + URLEncoder.encode(searchTerm, "utf8"));
            sbUrl.append("&page=" + pageNumber);
            sbUrl.append("&size=" + limit);
            LOGGER.error("URL: " + sbUrl.toString());
            URL url = new URL(sbUrl.toString());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Content-Type", "application/json");
            // The session token saved in shared preferences goes in a request header on every
            // call.
            conn.setRequestProperty("session_token", AppSharedPreference.getInstance().getSessionToken());

            try (InputStreamReader in = new InputStreamReader(conn.getInputStream())) {

                // Load the results into a StringBuilder
                int read;
                char[] buff = new char[1024];
                // Reads in chunks of up to 1024 chars until end of stream, appending only the
                // chars actually read.
                while ((read = in.read(buff)) != -1) {
                    sb.append(buff, 0, read);
                }
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "Error processing speaker API URL", e);
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Error connecting to speaker API", e);
            return null;
        } finally {
            // Runs on every path, including the early null returns, so the connection is always
            // released.
            if (conn != null) {
                conn.disconnect();
            }
        }
        LOGGER.error("RESULTS: " + sb.toString());
        // Parsing is reached only after the body was read in full; the list comes from the
        // response's data field.
        ExhibitorResponse exhibitorResponse = new Gson().fromJson(sb.toString(), ExhibitorResponse.class);
        return exhibitorResponse.getData();
    }
}
