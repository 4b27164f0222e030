/*
 * Requests the document screens' presenter serves: listing an event's documents, deleting one of
 * them and downloading a file.
 */
package com.valsato.common.home.event.eventinfo.document.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IDocumentPresenter extends IBasePresenter {
    void getDocument(String eventId);
    void deleteDocument(int eventId, int documentId);
    void getFileDownload(String categoryName, String fileName);
}
