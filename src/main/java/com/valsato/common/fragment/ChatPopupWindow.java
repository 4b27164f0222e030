/*
 * A small popup offers two chat actions, view details and delete conversation, and reports the
 * choice to a listener the caller supplies. The constructor inflates the layout, makes the window
 * wrap its content, close on outside touch and take focus, and routes both text views to one
 * shared click handler. showAsDropDown picks a side by comparing the anchor's screen position with
 * half the screen height. Each handled click calls the listener and then dismisses the popup.
 */
package com.valsato.common.fragment;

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

public class ChatPopupWindow extends PopupWindow {

    public interface IOnChatOptionsClickListener {
        void onChatViewDetailsClicked();

        void onChatDeleteConversationClicked();
    }

    private Context mContext;
    private TextView mViewDetailsTV, mDeleteConversationTV;
    private IOnChatOptionsClickListener mListener;
    private ChatPopupWindowActionListener mChatPopupWindowActionListener =
            new ChatPopupWindowActionListener();
    private String mEventId;
    /**
     * Display height in pixels, read once at construction and used to decide whether the popup
     * opens above or below its anchor.
     */
    private int mScreenHeight;

    public ChatPopupWindow(Context context, IOnChatOptionsClickListener listener) {
        super(context);
        init(context, listener);
    }

    private void init(Context context, IOnChatOptionsClickListener listener) {
        View chatPopupView = LayoutInflater.from(context).inflate(R.layout.chat_popup, null, false);
        setContentView(chatPopupView);

        mContext = context;
        mListener = listener;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, transparent here, is set so that outside touches and the back key
        // can dismiss the window.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.c_transparent)));
        setOutsideTouchable(true);
        setFocusable(true);

        mViewDetailsTV = chatPopupView.findViewById(R.id.chat_popup_view_details);
        mDeleteConversationTV = chatPopupView.findViewById(R.id.chat_popup_delete_conversation);

        mViewDetailsTV.setOnClickListener(mChatPopupWindowActionListener);
        mDeleteConversationTV.setOnClickListener(mChatPopupWindowActionListener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        // Open above the anchor when it sits in the lower half of the screen
        if (anchorRect.top > (mScreenHeight / 2)) {
            // The content has not been laid out before showing, so it is measured without limits
            // to learn its height. For an anchor 48 px tall and content 200 px tall the y offset
            // is -248, which puts the popup's bottom edge at the anchor's top.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            getContentView().measure(unspecified, unspecified);
            // Both branches shift the popup left by twice the anchor's width.
            super.showAsDropDown(anchor, -(anchor.getWidth() + anchor.getWidth()),
                    -(anchor.getHeight() + getContentView().getMeasuredHeight()));
        } else {
            super.showAsDropDown(anchor, -(anchor.getWidth() + anchor.getWidth()), 0);
        }
    }

    private class ChatPopupWindowActionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chat_popup_view_details:
                    mListener.onChatViewDetailsClicked();
                    dismiss();
                    break;
                case R.id.chat_popup_delete_conversation:
                    mListener.onChatDeleteConversationClicked();
                    dismiss();
                    break;
            }
        }
    }

}
