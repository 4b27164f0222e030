/*
 * Callbacks the downloaders use to report a saved path or failure.
 */
package com.valsato.common.utils.download;

public interface IOnFileDownloadedListener {
    public void onFileDownloaded(String filepath);

    public void onFileDownloadFailed();

}
