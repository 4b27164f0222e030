/*
 * Downloads one URL into a file in the app directory on a background thread, then reports the
 * file's absolute path or a failure through the listener. run() makes the directory, derives the
 * local name from the end of the URL, opens an HTTP connection with spaces escaped and streams the
 * body to disk through copyStream. Any exception ends in onFileDownloadFailed, including a read or
 * write error that copyStream rethrows unchecked. Both callbacks run on this worker thread, not
 * the main thread.
 */
package com.valsato.common.utils.download;

import android.content.Context;
import android.util.Log;

import com.valsato.common.utils.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileThread extends Thread {
    private IOnFileDownloadedListener mListener;
    private String mUrl;
    private Context mContext;

    public DownloadFileThread(Context context, String url, IOnFileDownloadedListener listener) {
        this.mListener = listener;
        this.mUrl = url;
        this.mContext = context;
    }

    @Override
    public void run() {
        try {
            File file = new File(AppConstant.APP_DIRECTORY_PATH);
            if (!file.isDirectory()) {
                file.mkdir();
            }
            String name = mUrl.substring(mUrl.lastIndexOf("/"), mUrl.length()).replace(" ", "_");
            Log.e("url", "-->" + mUrl);
            Log.e("name", "-->" + name);
            File localFile = new File(AppConstant.APP_DIRECTORY_PATH + File.separator + name);
            Log.e("Path is","" +localFile);
            // Only spaces are percent-encoded. The unescaped URL was already used for the local
            // name above.
            URL url = new URL(mUrl.replace(" ", "%20"));
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            try {
                // Allows 90 seconds for connecting and 90 between reads. A timeout throws and is
                // reported as a failure.
                con.setConnectTimeout(90 * 1000);
                con.setReadTimeout(90 * 1000);
                con.setInstanceFollowRedirects(true);
                InputStream in = con.getInputStream();
                try {
                    OutputStream out = new FileOutputStream(localFile);
                    try {
                        // copyStream signals a failure only as a RuntimeException. This is the one
                        // case in which the partial file is deleted, and the exception is rethrown
                        // so the outer catch still reports it.
                        copyStream(in, out);
                    } catch (RuntimeException e) {
                        localFile.delete();
                        throw e;
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } finally {
                con.disconnect();
            }
            // Reached only when the copy and every close above have succeeded. The listener may be
            // null.
            if (mListener != null) {
                mListener.onFileDownloaded(localFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onFileDownloadFailed();
            }
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Any exception is wrapped in a RuntimeException,
     * which lets run() recognise a copy failure and delete the file.
     */
    private void copyStream(InputStream input, OutputStream output) {
        try {
            byte[] buffer = new byte[1024];
            int size = 0;
            while ((size = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, size);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
