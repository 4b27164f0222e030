/*
 * Fetches sponsor search results for autocomplete with a blocking HTTP request and returns them
 * parsed from JSON. autocomplete builds the query URL from the API base URL, sends the stored
 * session token as a header, reads the whole response body as text and maps it through Gson into
 * SponsorAutocompleteModel. A malformed URL or any I/O failure is logged and yields null instead
 * of a list.
 */
package com.valsato.corporate.sponsor.interfaces;

import android.util.Log;

import com.google.gson.Gson;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.network.ApiManager;
import com.valsato.common.utils.Logger;
import com.valsato.corporate.sponsor.model.SponsorAutoDetails;
import com.valsato.corporate.sponsor.model.SponsorAutocompleteModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class SponsorAPI
{
    private static final String TAG = SponsorAPI.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(SponsorAPI.class);
    private static final String SEARCH_USERS_FORMAT = "api/sponsor/all";

    /**
     * Returns the data list for one page of matches; for example, input "tech corp" with page 2
     * and size 10 appends ?search=tech+corp&page=2&size=10 to the base URL plus api/sponsor/all.
     */
    public List<SponsorAutoDetails> autocomplete(String input, int page, int size)
    {
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try
        {
            StringBuilder urlBuilder = new StringBuilder(ApiManager.getBaseUrl() + SEARCH_USERS_FORMAT);
            // URLEncoder.encode throws on a null input and that exception is not caught here, so
            // callers must pass a non-null search string.
            urlBuilder.append("?search=" + URLEncoder.encode(input, "utf8"));
            urlBuilder.append( "&page=" + page);
            urlBuilder.append( "&size=" + size);
            LOGGER.error("URL: " + urlBuilder.toString());
            URL url = new URL(urlBuilder.toString());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("session_token", AppSharedPreference.getInstance().getSessionToken());
            // getInputStream throws IOException for an HTTP error status, which the catch below
            // turns into null; try-with-resources closes the reader on both paths.
            try (InputStreamReader in = new InputStreamReader(conn.getInputStream()))
            {
                // Load the results into a StringBuilder
                int read;
                char[] buff = new char[1024];
                while ((read = in.read(buff)) != -1)
                {
                    jsonResults.append(buff, 0, read);
                }
            }
        }
        catch (MalformedURLException e)
        {
            Log.e(TAG, "Error processing speaker API URL", e);
            return null;
        }
        catch (IOException e)
        {
            Log.e(TAG, "Error connecting to speaker API", e);
            return null;
        }
        finally
        {
            // Runs after success and after both error returns, so the connection is released on
            // every path.
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        LOGGER.error("RESULTS: " + jsonResults.toString());
        // Reached only after the body has been read in full; Gson maps it onto
        // SponsorAutocompleteModel and only its data list is returned.
        return new Gson().fromJson(jsonResults.toString(), SponsorAutocompleteModel.class).getData();
    }
}
