/*
 * The documents that a company adds to its event on the stand-in server (the app's
 * AddDocumentActivity): an image (type 1) or a PDF (type 2) with a title, a description and a
 * privacy type (1 public, 2 private), uploaded new or in place of one before. Kept in the shape of
 * the app's DocumentData, for the event's documents list to read.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DocumentUploads {

    private final List<Map<String, Object>> mDocuments = new ArrayList<>();

    public DocumentUploads(final StubServer server) {
        server.route("POST", "api/event/{eventId}/document/upload/{typeId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Map<String, Object> document = object("id", mDocuments.size() + 1, "eventId", event.id);
            String refused = take(document, call);
            if (refused != null) {
                return reply(false, refused, null);
            }
            mDocuments.add(document);
            return reply(true, "Document uploaded", document.get("id"));
        });
        server.route("PUT", "api/event/{eventId}/document/{eventDocumentId}/upload/{typeId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            int id = call.pathInt("eventDocumentId");
            Map<String, Object> document = id >= 1 && id <= mDocuments.size() ? mDocuments.get(id - 1) : null;
            if (document == null || !document.get("eventId").equals(event.id)) {
                throw new StubServer.Refusal(404, "No such document");
            }
            String refused = take(document, call);
            return reply(refused == null, refused == null ? "Document updated" : refused, null);
        });
    }

    /** The documents of the event, in the order they were added (the app's DocumentData). */
    public List<Map<String, Object>> documents(int eventId) {
        List<Map<String, Object>> documents = new ArrayList<>();
        for (Map<String, Object> document : mDocuments) {
            if (document.get("eventId").equals(eventId)) {
                documents.add(document);
            }
        }
        return documents;
    }

    /** Takes the upload's fields and file into the document; returns why it can't, or null. */
    private static String take(Map<String, Object> document, StubServer.Call call) {
        Map<String, Multipart.Part> parts = Multipart.parts(call);
        int type = call.pathInt("typeId");
        Multipart.Part file = parts.get("file");
        if (!parts.containsKey("title") || parts.get("title").content.trim().isEmpty()) {
            return "The document needs a title";
        } else if (file == null || file.contentType == null
                || !file.contentType.startsWith(type == 1 ? "image/" : "application/pdf")) {
            return type == 1 ? "Please choose an image" : "Please choose a PDF file";
        }
        document.put("title", parts.get("title").content);
        document.put("description", parts.containsKey("description") ? parts.get("description").content : null);
        document.put("type", type);
        document.put("privacyType", Integer.valueOf(parts.get("privacyType").content.trim()));
        document.put("fileName", file.fileName);
        document.put("fileSize", file.content.getBytes(StandardCharsets.UTF_8).length);
        return null;
    }
}
