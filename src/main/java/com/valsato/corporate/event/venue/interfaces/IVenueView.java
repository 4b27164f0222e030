/*
 * View contract that supplies the address fields and receives the outcome of validating them.
 */
package com.valsato.corporate.event.venue.interfaces;

public interface IVenueView {
	void onValidationComplete();

	void onValidationFailure(String msg);

	String getAddress();

	String getCity();

	String getState();

	String getCountry();
}
