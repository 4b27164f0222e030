/*
 * The images of an event on the stand-in server: its organiser uploads the banner, the inner image
 * (the one lists show) and the organiser's image. Each upload is kept with its file name and type
 * and becomes the event's bannerImage, innerImage or organizerProfilePic, the path under which the
 * app finds it. The images of its speakers, sponsors and exhibitors are kept the same way (keep).
 */
package com.valsato.server;

import static com.valsato.server.StubServer.reply;

import java.util.HashMap;
import java.util.Map;

public class EventImages {

    private final Map<String, Multipart.Part> mImages = new HashMap<>();

    public EventImages(final StubServer server) {
        server.route("POST", "api/event/{eventId}/images/banner/upload",
                call -> upload(server, call, "bannerImage", "bannerImage", "Banner image uploaded"));
        server.route("POST", "api/event/{eventId}/images/inner/upload",
                call -> upload(server, call, "innerImage", "innerImage", "Inner image uploaded"));
        server.route("POST", "api/event/{eventId}/images/organiser/upload",
                call -> upload(server, call, "organiserImage", "organizerProfilePic", "Organiser image uploaded"));
    }

    /** The image last uploaded under this path, or null when there is none. */
    public Multipart.Part image(String path) {
        return mImages.get(path);
    }

    /**
     * Keeps the image (the part "image") of one of the event's speakers, sponsors or exhibitors
     * (kind eventSpeaker, eventSponsor or eventExhibitor, the record's id); returns its path, or
     * null when the part is not an image.
     */
    public String keep(Events.Event event, String kind, int id, StubServer.Call call) {
        Multipart.Part image = Multipart.parts(call).get("image");
        if (image == null || image.contentType == null || !image.contentType.startsWith("image/")) {
            return null;
        }
        String path = "event/" + event.id + "/" + kind + "/" + id + "/" + image.fileName;
        mImages.put(path, image);
        return path;
    }

    /** Keeps the image of the part given for an event of the signed-in user; its path is the event's key. */
    private Object upload(StubServer server, StubServer.Call call, String partName, String key, String message) {
        Events.Event event = server.area(Events.class).owned(call);
        Multipart.Part image = Multipart.parts(call).get(partName);
        if (image == null || image.contentType == null || !image.contentType.startsWith("image/")) {
            return reply(false, "Please choose an image", null);
        }
        String path = "event/" + event.id + "/" + partName + "/" + image.fileName;
        mImages.put(path, image);
        event.detail.addProperty(key, path);
        return reply(true, message, path);
    }
}
