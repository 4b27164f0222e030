/*
 * Callbacks a view implements for the add-document screen: validation, add and update each get a
 * success and a failure method, and the view also supplies the typed title and description.
 */
package com.valsato.corporate.document.interfaces;

import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;

public interface IAddDocumentView {

    void onValidationComplete();

    void onValidationFailure(String message);

    void onAddDocumentComplete(BaseResponse response);

    void onAddDocumentFailure(ApiError e);

    public String getDocumentTitle();

    public String getDescription();

    void onUpdateDocumentComplete(BaseResponse response);

    void onUpdateDocumentFailure(ApiError e);

}
