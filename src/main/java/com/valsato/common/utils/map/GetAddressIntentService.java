/*
 * Reverse-geocodes a coordinate on the IntentService worker thread and sends the result to the
 * caller's ResultReceiver. onHandleIntent reads the LatLng, a place name and the receiver from
 * intent extras, then asks Geocoder for one address. From that it builds a PlaceModel whose
 * address is the place name followed by the comma-split parts of the first address line.
 * sendResult delivers code 1 with the model. It delivers code 0 with a null model when no address
 * came back, which includes the case after an I/O error.
 */
package com.valsato.common.utils.map;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.valsato.corporate.signupcorporate.model.PlaceModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GetAddressIntentService extends IntentService {

    /**
     * Taken from each intent before any result is sent. sendResult relies on it.
     */
    protected ResultReceiver mReceiver;
    HashMap<String, String> map = new HashMap<String, String>();
    private PlaceModel placeModel;

    public GetAddressIntentService() {
        super("GetAddessIntentService");

    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Geocoder geocoder = new Geocoder(this,
                Locale.getDefault());

        // Get the location passed to this service through an extra.
        LatLng loc = intent.getParcelableExtra(
                "com.valsato.RESULT_DATA_KEY");
        String placeName = intent.getStringExtra("com.valsato.RESULT_DATA_PLACE_NAME");
        mReceiver = intent.getParcelableExtra("com.valsato.RESULT_RECEIVER");

        // Starts empty because an IOException leaves it unchanged, and that case is then treated
        // as no address.
        List<Address> addresses = new ArrayList<>();

        try {
            addresses = geocoder.getFromLocation(
                    loc.latitude,
                    loc.longitude,
                    // Get just a single address.
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            ioException.printStackTrace();
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            sendResult(0, null);
        } else {
            Address address = addresses.get(0);

            // Split the first address line and join the parts, one per line.
            String[] add = address.getAddressLine(0).split(",");
            // A null place name is appended as the text "null".
            StringBuilder builder = new StringBuilder();
            builder.append(placeName);
            // Place "Cafe" with the line "12 Main St, Springfield" gives "Cafe 12 Main St\n
            // Springfield\n". The second part keeps its leading space and gets one more.
            for (String value : add) {
                builder.append(" " + value + "\n");
            }


            placeModel = new PlaceModel();
            placeModel.setName(placeName);
            placeModel.setCity(address.getLocality());
            placeModel.setState(address.getAdminArea());
            placeModel.setCountry(address.getCountryName());
            // The coordinates come from the geocoded address, not from the requested LatLng, and
            // are stored as strings.
            placeModel.setLatitude(String.valueOf(address.getLatitude()));
            placeModel.setLongitude(String.valueOf(address.getLongitude()));
            placeModel.setCountry(address.getCountryName());
            placeModel.setPostalCode(address.getPostalCode());
            placeModel.setAddress(builder.toString());
            // With the example above, the description becomes "Cafe 12 Main St,   Springfield, ",
            // trailing separator included.
            placeModel.setDescription(builder.toString().replace("\n", ", "));

            sendResult(1, placeModel);
        }
    }

    /**
     * Both codes use the same bundle key. The code tells the caller whether the value is a model
     * or null.
     */
    private void sendResult(int message, PlaceModel value) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.valsato.SEND_RESULT",
                value);
        mReceiver.send(message, bundle);
    }
}
