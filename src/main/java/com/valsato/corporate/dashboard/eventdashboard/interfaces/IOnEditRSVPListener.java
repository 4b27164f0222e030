package com.valsato.corporate.dashboard.eventdashboard.interfaces;

public interface IOnEditRSVPListener
{
    void onEventRSVPEdit(String startDate, String endDate, String timezone);
}
