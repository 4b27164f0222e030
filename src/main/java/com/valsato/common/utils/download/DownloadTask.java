/*
 * Starts a background download as soon as it is constructed. The constructor derives a local file
 * name from fileUrl and launches an AsyncTask that fetches downloadUrl. The task sends a GET with
 * the stored session token as a header and treats any status but 200 as failure. It writes the
 * body into the app directory and reports through the listener. onPostExecute does nothing, so
 * both callbacks run on the background thread.
 */
package com.valsato.common.utils.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;

import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {

    private static final String TAG = "DownloadTask";
    private Context context;
    private IOnFileDownloadedListener mListener;
    private Button buttonText;

    private String downloadUrl = "", downloadFileName = "";

    /**
     * The URL that is fetched and the URL that names the file are separate arguments and may
     * differ. The download is already started when the constructor returns.
     */
    public DownloadTask(Context context, String downloadUrl, String fileUrl, IOnFileDownloadedListener listener) {
        this.context = context;

        downloadFileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
        downloadFileName = downloadFileName.replace(" ", "_");
        this.mListener = listener;

        //Start Downloading Task
        new DownloadingTask().execute(downloadUrl);
    }


    private class DownloadingTask extends AsyncTask<String, Void, Void> {

        /**
         * Both are set inside doInBackground. outputFile goes back to null after a failure.
         */
        File appDirectory = null;
        File outputFile = null;

        @Override
        protected void onPostExecute(Void result) {
        }

        @Override
        protected Void doInBackground(String... urls) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {

                URL url = new URL(urls[0]);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                // The header value is read from the shared preference singleton on each download.
                c.setRequestProperty("session_token", AppSharedPreference.getInstance().getSessionToken());
                c.connect();

                // Any other status, 206 included, counts as a failure. The finally block still
                // closes and disconnects.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                    if (mListener != null) {
                        mListener.onFileDownloadFailed();
                    }
                    return null;
                }

                appDirectory = new File(AppConstant.APP_DIRECTORY_PATH);
                // mkdir creates only the last directory level. If the directory is still missing,
                // the FileOutputStream below throws and the catch reports a failure.
                if (!appDirectory.exists()) {
                    appDirectory.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                outputFile = new File(appDirectory, downloadFileName);
                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }

                //Close all streams after doing task
                fos.close();
                // The streams are closed before the success callback. The finally block closes
                // them again and ignores any IOException from that.
                is.close();

                if (mListener != null) {
                    mListener.onFileDownloaded(outputFile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();

                // Clears the path so the task keeps no output file after a failure.
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
                if (mListener != null) {
                    mListener.onFileDownloadFailed();
                }
            } finally {
                // Each close has its own try, so a failing close on one stream still lets the
                // other stream close and the connection disconnect.
                try {
                    if (fos != null) fos.close();
                } catch (IOException ignored) {
                }
                try {
                    if (is != null) is.close();
                } catch (IOException ignored) {
                }
                if (c != null) c.disconnect();
            }

            return null;
        }
    }
}
