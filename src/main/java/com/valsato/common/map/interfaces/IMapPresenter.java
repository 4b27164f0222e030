/*
 * Presenter contract for the map screen: start a nearby-events request, plus the base presenter
 * methods.
 */
package com.valsato.common.map.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.NearByEventRequest;

public interface IMapPresenter extends IBasePresenter{
    void getNearByEvents(NearByEventRequest request);
}
