/*
 * Popup menu for a registered event, offering view-details, my-ticket and event-updates entries.
 * init inflates the registered-event layout, routes all three entries to one inner click listener
 * and sets up a wrap-content window that closes on an outside touch. showAsDropDown measures the
 * content, then opens the popup above the anchor if the anchor's top is below mid-screen and
 * beneath it otherwise. A click passes the stored event object to the caller's listener, then
 * dismisses the popup.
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
import com.valsato.common.network.models.response.RegisteredEvent;

public class RegisteredEventPopupWindow extends PopupWindow {

    public RegisteredEventPopupWindow(Context context, RegisteredEvent event, IOnRegisteredEventOptionsClickListener listener) {
        super(context);
        init(context, event, listener);
    }

    private Context mContext;
    private RegisteredEvent mEvent;
    private TextView mViewDetailsTV;
    private TextView mMyTicketsTV;
    private TextView mEventUpdatesTV;
    private IOnRegisteredEventOptionsClickListener mListener;
    /**
     * Display height in pixels, captured once in init and compared with the anchor's top on each
     * show.
     */
    private int mScreenHeight;
    private RegisteredEventPopupWindowActionListener mRegisteredEventPopupWindowActionListener;

    private void init(Context context, RegisteredEvent event, IOnRegisteredEventOptionsClickListener listener) {

        mRegisteredEventPopupWindowActionListener = new RegisteredEventPopupWindowActionListener();

        View view = LayoutInflater.from(context).inflate(R.layout.registered_event_popup, null, false);
        setContentView(view);
        mContext = context;
        mEvent = event;
        mListener = listener;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        mViewDetailsTV = (TextView) view.findViewById(R.id.registered_popup_view_details);
        mMyTicketsTV = (TextView) view.findViewById(R.id.registered_popup_my_ticket);
        // Unlike the followed-event popup built from the same layout, this one leaves the ticket
        // entry visible.
        mEventUpdatesTV = (TextView) view.findViewById(R.id.registered_popup_event_updates);

        mViewDetailsTV.setOnClickListener(mRegisteredEventPopupWindowActionListener);
        mMyTicketsTV.setOnClickListener(mRegisteredEventPopupWindowActionListener);
        mEventUpdatesTV.setOnClickListener(mRegisteredEventPopupWindowActionListener);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background plus the outside-touchable and focusable flags let an outside
        // touch or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.c_transparent)));
        setOutsideTouchable(true);
        setFocusable(true);

    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        // Unconstrained measurement yields the content's natural height, which the upward offset
        // below needs before layout.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // For a 1920 px screen, an anchor with top 1500, width and height 56 and content 320 px
        // tall is past the 960 midpoint. That gives offsets (-112, -376), so the popup's bottom
        // edge meets the anchor's top. An anchor higher up gets a vertical offset of 0 instead.
        // The horizontal shift is always twice the anchor's width to the left.
        if(anchorRect.top > mScreenHeight / 2)
            super.showAsDropDown(anchor, -(anchor.getWidth() + anchor.getWidth()), -(anchor.getHeight() + getContentView().getMeasuredHeight()));
        else
            super.showAsDropDown(anchor, -(anchor.getWidth() + anchor.getWidth()), 0);
    }

    /**
     * Each callback receives the RegisteredEvent that was passed to the constructor.
     */
    public static interface IOnRegisteredEventOptionsClickListener {

        public void onViewDetailsClicked(RegisteredEvent event);
        public void onMyTickerClicked(RegisteredEvent event);
        public void onEventUpdatesClicked(RegisteredEvent event);

    }

    private class RegisteredEventPopupWindowActionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Each branch forwards mEvent to mListener and then dismisses. mListener is called
            // unchecked, so it must not be null. Unmatched ids are ignored.
            switch (v.getId()) {

                case R.id.registered_popup_view_details:
                    mListener.onViewDetailsClicked(mEvent);
                    dismiss();
                    break;

                case R.id.registered_popup_my_ticket:
                    mListener.onMyTickerClicked(mEvent);
                    dismiss();
                    break;

                case R.id.registered_popup_event_updates:
                    mListener.onEventUpdatesClicked(mEvent);
                    dismiss();
                    break;

            }

        }
    }

}
