/*
 * Popup menu for a live event, offering ticket, schedules and event-updates entries. It identifies
 * the event only by the id string passed to the constructor. init inflates the live-event layout,
 * gives all three entries one shared click listener and sets up a wrap-content window that closes
 * on an outside touch. showAsDropDown measures the content and then places the popup above or
 * below the anchor based on the anchor's screen half. A click reports the id to the caller's
 * listener and closes the popup.
 */
package com.valsato.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsato.R;

public class LiveEventPopupWindow extends PopupWindow {

    public LiveEventPopupWindow(Context context, String eventId, IOnLiveEventOptionsClickListener listener) {
        super(context);
        init(context, eventId, listener);
    }

    private Context mContext;
    private String mEventId;
    private TextView mEventTicketTV;
    private TextView mScheduleTV;
    private TextView mEventUpdatesTV;
    private IOnLiveEventOptionsClickListener mListener;
    /**
     * Display height in pixels, read once in init and used by showAsDropDown to decide which half
     * of the screen the anchor is in.
     */
    private int mScreenHeight;
    private LiveEventPopupWindowActionListener mLiveEventPopupWindowActionListener;

    private void init(Context context, String eventId, IOnLiveEventOptionsClickListener listener) {

        mLiveEventPopupWindowActionListener = new LiveEventPopupWindowActionListener();

        View view = LayoutInflater.from(context).inflate(R.layout.live_event_popup, null, false);
        setContentView(view);
        mContext = context;
        mEventId = eventId;
        mListener = listener;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        mEventTicketTV = (TextView) view.findViewById(R.id.live_popup_event_ticket);
        mScheduleTV = (TextView) view.findViewById(R.id.live_popup_schedules);
        mEventUpdatesTV = (TextView) view.findViewById(R.id.live_popup_event_updates);

        mEventTicketTV.setOnClickListener(mLiveEventPopupWindowActionListener);
        mScheduleTV.setOnClickListener(mLiveEventPopupWindowActionListener);
        mEventUpdatesTV.setOnClickListener(mLiveEventPopupWindowActionListener);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, outside-touchable and focusable together let an outside touch
        // or the back key close the window.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.c_transparent)));
        setOutsideTouchable(true);
        setFocusable(true);

    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        // The content is measured unconstrained first, because the upward offset needs its
        // measured height before the popup is shown.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With a 1920 px screen the threshold is 960. An anchor topped at 1200 that is 40 px wide
        // and 40 px high, with 250 px of content, gives offsets (-80, -290), so the popup sits
        // directly above the anchor. Anchors in the upper half get a vertical offset of 0 and the
        // popup drops below them.
        if(anchorRect.top > mScreenHeight / 2)
            super.showAsDropDown(anchor, -(anchor.getWidth() + anchor.getWidth()), -(anchor.getHeight() + getContentView().getMeasuredHeight()));
        else
            super.showAsDropDown(anchor, -(anchor.getWidth() + anchor.getWidth()), 0);
    }

    /**
     * Callbacks receive the same event id that was given to the constructor.
     */
    public static interface IOnLiveEventOptionsClickListener {

        public void onEventTicketClicked(String eventId);
        public void onSchedulesClicked(String eventId);
        public void onEventUpdatesClicked(String eventId);

    }

    private class LiveEventPopupWindowActionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Every branch forwards mEventId and then dismisses. mListener must be non-null
            // because it is called unchecked. Other ids do nothing.
            switch (v.getId()) {

                case R.id.live_popup_event_ticket:
                    mListener.onEventTicketClicked(mEventId);
                    dismiss();
                    break;

                case R.id.live_popup_schedules:
                    mListener.onSchedulesClicked(mEventId);
                    dismiss();
                    break;

                case R.id.live_popup_event_updates:
                    mListener.onEventUpdatesClicked(mEventId);
                    dismiss();
                    break;

            }

        }
    }

}
