/*
 * Results the document screens receive, with a Complete and a Failure callback for each of the
 * three presenter requests; failures carry an ApiError.
 */
package com.valsato.common.home.event.eventinfo.document.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DocumentResponse;

public interface IDocumentView {
    void onDocumentComplete(DocumentResponse response);
    void onDocumentInfoFailure(ApiError error);
    void onDeleteDocumentComplete(BaseResponse response);
    void onDeleteDocumentInfoFailure(ApiError error);
    void onFileDownloadComplete(Byte[] bytesFile);
    void onFileDownloadFailure(ApiError error);
}
