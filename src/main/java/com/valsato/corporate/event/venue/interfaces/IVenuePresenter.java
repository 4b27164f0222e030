/*
 * Presenter contract for the venue screen, adding a single data-validation call.
 */
package com.valsato.corporate.event.venue.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IVenuePresenter extends IBasePresenter {
	void validateData();
}
