package com.valsato.corporate.sponsor;

/**
 * A sponsor level in the list of an event's sponsor levels. SponsorActivity only declares a list
 * of them; the levels it shows come as SponsorData.
 */
public class SponsorLevelList {
}
