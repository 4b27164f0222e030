/*
 * Binds the documents activity's toolbar, add button, message text and document list to their view
 * ids, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must be set first. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.valsato.individual.eventlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveEventDocumentsActivity_ViewBinding implements Unbinder {
    private LiveEventDocumentsActivity target;

    @UiThread
    public LiveEventDocumentsActivity_ViewBinding(LiveEventDocumentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveEventDocumentsActivity_ViewBinding(LiveEventDocumentsActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the view tree or the view is not of the
        // given class. The quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFAB = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFAB'", FloatingActionButton.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
        target.mDocumentsRV = Utils.findRequiredViewAsType(source, R.id.rv_event_documents, "field 'mDocumentsRV'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        LiveEventDocumentsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind throw instead of running twice.
        this.target = null;
        target.mToolbar = null;
        target.mFAB = null;
        target.mMessage = null;
        target.mDocumentsRV = null;
    }
}
