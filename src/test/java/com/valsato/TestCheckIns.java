package com.valsato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.mytickets.ticketdetails.IndividualTicketDetailsActivity;
import com.valsato.server.Tickets;

import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers for the tests of tickets and check-ins: a user registered at the company's desk with
 * the registration's id, the desk's acceptance of a check-in (the route of TicketDetailsActivity's
 * accept), a drawer section opened as a user opens it, a ticket opened from My tickets, going live
 * from it, and the text of a QR code that a screen shows, as a scanner reads it.
 */
public final class TestCheckIns {

    private TestCheckIns() {
    }

    /** Registers the user of this email address for the ticket at the company's desk; returns the registration's id. */
    public static int register(String company, int eventId, int ticketId, String email) {
        TestEventPages.register(company, eventId, ticketId, email);
        List<Tickets.Registration> registrants = TestApp.server().area(Tickets.class).registrants(eventId);
        return registrants.get(registrants.size() - 1).id;
    }

    /** The company's desk accepts the registrant's check-in at its event; returns the server's reply. */
    public static JsonObject accept(String company, int eventId, int registrantId) {
        return TestEvents.call("POST", "api/event/" + eventId + "/registrant/" + registrantId + "/checkIn/accept",
                company, null);
    }

    /** Taps the drawer's item of this id; returns the section's fragment. */
    public static Fragment section(HomeActivity home, int itemId) {
        TestHome.settle(home);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** On the My tickets section shown: waits for the event picked and its tickets, taps the first one. */
    public static IndividualTicketDetailsActivity ticket(HomeActivity home) {
        Spinner events = home.findViewById(R.id.spn_all_events);
        TestApp.await(() -> events.getAdapter() != null);
        RecyclerView tickets = home.findViewById(R.id.rv_my_tickets);
        TestEvents.rows(tickets, R.id.tv_ticket_name);
        TestEvents.row(tickets, 0).performClick();
        return TestUsers.next(home, IndividualTicketDetailsActivity.class);
    }

    /**
     * Taps the ticket's Go live and waits for the home screen that it opens once the server agrees;
     * the test destroys it (its live event section follows the preferences until then).
     */
    public static ActivityController<HomeActivity> goLive(IndividualTicketDetailsActivity ticket) {
        ticket.findViewById(R.id.btn_go_live).performClick();
        TestApp.await(() -> shadowOf(ticket).peekNextStartedActivity() != null);
        Intent intent = TestUsers.started(ticket);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** The text of the QR code that the image shows, as a scanner reads it (the image is the code alone). */
    public static String qr(ImageView image) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            throw new AssertionError("no QR code shown", e);
        }
    }
}
