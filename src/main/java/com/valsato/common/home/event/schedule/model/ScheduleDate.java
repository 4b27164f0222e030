/*
 * Mutable holder for one date in a schedule picker: a day number, month and date kept as strings,
 * plus a selected flag. It has no logic beyond getters and setters, and a new instance starts
 * unselected with null strings.
 */
package com.valsato.common.home.event.schedule.model;

public class ScheduleDate
{

    private String mDayNo;
    private String mMonth;
    private String mDate;
    private boolean mIsSelected;

    public String getDayNo()
    {
        return mDayNo;
    }

    public void setDayNo(String dayNo)
    {
        mDayNo = dayNo;
    }

    public String getMonth()
    {
        return mMonth;
    }

    public void setMonth(String month)
    {
        mMonth = month;
    }

    public String getDate()
    {
        return mDate;
    }

    public void setDate(String date)
    {
        mDate = date;
    }

    public boolean isSelected()
    {
        return mIsSelected;
    }

    public void setSelected(boolean selected)
    {
        mIsSelected = selected;
    }
}
