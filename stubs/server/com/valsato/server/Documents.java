/*
 * The documents of the stand-in server: an event's organiser uploads documents to it (a multipart
 * form: the file, its title, description and privacy type; the type in the path, 1 an image, 2 a
 * PDF, which the file must be), replaces and deletes them; everyone signed in lists an event's documents (the app's
 * DocumentData) and downloads one. It also stands in for the file store that the app reads
 * documents from: files/{fileName} hands out the stored file by the name the list gives.
 */
package com.valsato.server;

import static com.valsato.server.StubServer.object;
import static com.valsato.server.StubServer.reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Documents {

    /** A document of an event, with the file's content. */
    private static class Document {
        final int id;
        final int eventId;
        int type;
        int privacyType;
        String title;
        String description;
        String fileName;
        byte[] content;

        Document(int id, int eventId) {
            this.id = id;
            this.eventId = eventId;
        }
    }

    private final List<Document> mDocuments = new ArrayList<>();
    private int mLastId;

    public Documents(final StubServer server) {
        server.route("POST", "api/event/{eventId}/document/upload/{typeId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            return store(new Document(++mLastId, event.id), call, "Document uploaded");
        });
        server.route("PUT", "api/event/{eventId}/document/{documentId}/upload/{typeId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            return store(document(event.id, call.pathInt("documentId")), call, "Document updated");
        });
        server.route("GET", "api/event/{eventId}/documents", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            return reply(true, null, list(event.id));
        });
        server.route("DELETE", "api/event/{eventId}/document/{documentId}", call -> {
            Events.Event event = server.area(Events.class).owned(call);
            Document document = document(event.id, call.pathInt("documentId"));
            if (document == null) {
                throw new StubServer.Refusal(404, "No such document");
            }
            mDocuments.remove(document);
            return reply(true, "Document deleted", null);
        });
        server.route("GET", "api/event/{eventId}/document/{documentId}/download", call -> {
            Events.Event event = server.area(Events.class).visible(call);
            Document document = document(event.id, call.pathInt("documentId"));
            if (document == null) {
                throw new StubServer.Refusal(404, "No such document");
            }
            return document.content;
        });
        server.route("GET", "files/{fileName}", call -> {
            for (Document document : mDocuments) {
                if (document.fileName.equals(call.path.get("fileName"))) {
                    return document.content;
                }
            }
            throw new StubServer.Refusal(404, "No such file");
        });
    }

    /** The event's documents, in the shape of the app's DocumentData. */
    public List<Object> list(int eventId) {
        List<Object> documents = new ArrayList<>();
        for (Document document : mDocuments) {
            if (document.eventId == eventId) {
                documents.add(object("id", document.id, "title", document.title, "description", document.description,
                        "type", document.type, "privacyType", document.privacyType, "fileName", document.fileName,
                        "fileSize", document.content.length / (1024.0 * 1024.0)));
            }
        }
        return documents;
    }

    /** Takes the uploaded form into the document, which is added when new. */
    private Object store(Document document, StubServer.Call call, String message) {
        if (document == null) {
            throw new StubServer.Refusal(404, "No such document");
        }
        Map<String, Multipart.Part> parts = Multipart.parts(call);
        Multipart.Part file = parts.get("file");
        int type = call.pathInt("typeId");
        if (file == null || file.content.length == 0) {
            return reply(false, "Choose a file to upload", null);
        } else if (text(parts, "title") == null) {
            return reply(false, "The document needs a title", null);
        } else if (file.contentType == null || !file.contentType.startsWith(type == 1 ? "image/" : "application/pdf")) {
            return reply(false, type == 1 ? "Please choose an image" : "Please choose a PDF file", null);
        } else if (text(parts, "privacyType") == null) {
            return reply(false, "Choose who may see the document", null);
        }
        document.type = type;
        document.privacyType = Integer.parseInt(text(parts, "privacyType").trim());
        document.title = text(parts, "title");
        document.description = text(parts, "description");
        document.fileName = document.id + "_" + file.fileName.replace(" ", "_");
        document.content = file.content;
        if (!mDocuments.contains(document)) {
            mDocuments.add(document);
        }
        return reply(true, message, null);
    }

    private Document document(int eventId, int id) {
        for (Document document : mDocuments) {
            if (document.eventId == eventId && document.id == id) {
                return document;
            }
        }
        return null;
    }

    private static String text(Map<String, Multipart.Part> parts, String name) {
        return parts.containsKey(name) ? parts.get(name).text() : null;
    }
}
