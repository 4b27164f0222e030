/*
 * The web pages of the stand-in server that the app shows beside its REST API (under /pb/, the
 * API being under /pb/rest/): about us, the privacy policy and the terms for individuals and for
 * companies, as plain HTML.
 */
package com.valsato.server;

public class Pages {

    public Pages(StubServer server) {
        server.page("about-us.html", html("About us", "Valsato brings people and events together: find, follow and"
                + " attend events, and create and run your own."));
        server.page("privacy_policy_01.html", html("Privacy policy", "We keep the profile and the event data that"
                + " you give us to run the service, and share none of it without your consent."));
        server.page("terms_and_conditions_individual.html", html("Terms and conditions for individuals",
                "Use the service for your own events and contacts, and keep your account's password to yourself."));
        server.page("terms_and_conditions_corporate.html", html("Terms and conditions for companies",
                "Publish only events that you run, and treat your delegates' data as the privacy policy says."));
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h1>"
                + title + "</h1>\n<p>" + text + "</p></body></html>\n";
    }
}
