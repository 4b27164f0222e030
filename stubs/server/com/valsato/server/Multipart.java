/*
 * The parts of a multipart/form-data body (the app's @Multipart uploads), read from the call's
 * bytes: each part's name, its file name and content type when it is a file, and its content as it
 * came (a field's text through text()).
 */
package com.valsato.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Multipart {

    /** A part of the body. */
    public static class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] content;

        /** The content as text, or null when it is empty or blank. */
        public String text() {
            String text = new String(content, StandardCharsets.UTF_8);
            return text.trim().isEmpty() ? null : text;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    /** The parts of the call's body by name; none when the body is not multipart. */
    public static Map<String, Part> parts(StubServer.Call call) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String body = new String(call.rawBytes, StandardCharsets.ISO_8859_1);
        if (!body.startsWith("--")) {
            return parts;
        }
        String boundary = "\r\n" + body.substring(0, body.indexOf("\r\n"));
        for (String section : ("\r\n" + body).split(Pattern.quote(boundary))) {
            int end = section.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            Part part = new Part();
            for (String header : section.substring(0, end).split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = group(NAME, header);
                    part.fileName = group(FILE_NAME, header);
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            part.content = section.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (part.name != null) {
                parts.put(part.name, part);
            }
        }
        return parts;
    }

    private static String group(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1) : null;
    }
}
