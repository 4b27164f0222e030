/*
 * Binds the user search activity's toolbar, keyword field and search button by view id, and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must be in place first. unbind works once and throws IllegalStateException if
 * repeated.
 */
package com.valsato.individual.eventlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveUserSearchActivity_ViewBinding implements Unbinder {
    private LiveUserSearchActivity target;

    @UiThread
    public LiveUserSearchActivity_ViewBinding(LiveUserSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveUserSearchActivity_ViewBinding(LiveUserSearchActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the given class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mKeywordET = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mKeywordET'", EditText.class);
        target.mSearchBTN = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearchBTN'", Button.class);
    }

    @CallSuper
    public void unbind() {
        LiveUserSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.mKeywordET = null;
        target.mSearchBTN = null;
    }
}
