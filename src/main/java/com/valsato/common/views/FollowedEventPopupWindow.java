/*
 * Popup menu for a followed event with view-details, event-updates and a hidden third entry. init
 * inflates the registered-event popup layout and points every entry at one inner click listener.
 * It also sets up a wrap-content window that closes on an outside touch. showAsDropDown measures
 * the content, then opens the popup above the anchor when the anchor is in the lower half of the
 * screen and below it otherwise. A click hands the stored event to the caller's listener and then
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
import com.valsato.common.network.models.response.FollowedEvent;

public class FollowedEventPopupWindow extends PopupWindow {

    public FollowedEventPopupWindow(Context context, FollowedEvent event, IOnFollowedEventOptionsClickListener listener) {
        super(context);
        init(context, event, listener);
    }

    private Context mContext;
    private FollowedEvent mEvent;
    private TextView mViewDetailsTV;
    private TextView mMyTicketsTV;
    private TextView mEventUpdatesTV;
    private IOnFollowedEventOptionsClickListener mListener;
    /**
     * Display height in pixels. It is read once in init and compared against the anchor's position
     * each time the popup is shown.
     */
    private int mScreenHeight;
    private FollowedEventPopupWindowActionListener mFollowedEventPopupWindowActionListener;

    private void init(Context context, FollowedEvent event, IOnFollowedEventOptionsClickListener listener) {

        mFollowedEventPopupWindowActionListener = new FollowedEventPopupWindowActionListener();

        View view = LayoutInflater.from(context).inflate(R.layout.registered_event_popup, null, false);
        setContentView(view);
        mContext = context;
        mEvent = event;
        mListener = listener;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        mViewDetailsTV = (TextView) view.findViewById(R.id.registered_popup_view_details);
        mMyTicketsTV = (TextView) view.findViewById(R.id.registered_popup_my_ticket);
        // The ticket entry is hidden but still gets a click listener; in onClick its id maps to
        // onUnFollowClicked.
        mMyTicketsTV.setVisibility(View.GONE);
        mEventUpdatesTV = (TextView) view.findViewById(R.id.registered_popup_event_updates);

        mViewDetailsTV.setOnClickListener(mFollowedEventPopupWindowActionListener);
        mMyTicketsTV.setOnClickListener(mFollowedEventPopupWindowActionListener);
        mEventUpdatesTV.setOnClickListener(mFollowedEventPopupWindowActionListener);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The non-null background, together with the outside-touchable and focusable flags, lets a
        // touch outside the window or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.c_transparent)));
        setOutsideTouchable(true);
        setFocusable(true);

    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        // Measuring with UNSPECIFIED specs gives the content's natural height before the window is
        // laid out. The upward offset below depends on that height.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: on a screen 1920 px tall, an anchor whose top is at 1200 is past the 960
        // midpoint. If the anchor is 48 px square and the content is 300 px tall, the offsets are
        // (-96, -348), so the popup's bottom edge sits on the anchor's top. Otherwise the popup
        // opens right under the anchor. In both cases it is shifted left by twice the anchor's
        // width.
        if(anchorRect.top > mScreenHeight / 2)
            super.showAsDropDown(anchor, -(anchor.getWidth() + anchor.getWidth()), -(anchor.getHeight() + getContentView().getMeasuredHeight()));
        else
            super.showAsDropDown(anchor, -(anchor.getWidth() + anchor.getWidth()), 0);
    }

    public static interface IOnFollowedEventOptionsClickListener {

        public void onViewDetailsClicked(FollowedEvent event);
        public void onUnFollowClicked(FollowedEvent event);
        public void onEventUpdatesClicked(FollowedEvent event);

    }

    private class FollowedEventPopupWindowActionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Each branch calls mListener with mEvent before dismissing. mListener is used without
            // a null check, so the constructor must receive a non-null listener. Clicks from any
            // other id are ignored.
            switch (v.getId()) {

                case R.id.registered_popup_view_details:
                    mListener.onViewDetailsClicked(mEvent);
                    dismiss();
                    break;

                case R.id.registered_popup_my_ticket:
                    mListener.onUnFollowClicked(mEvent);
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
