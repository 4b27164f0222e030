/*
 * Connects a MyFlagsRVAdapter.EventHolder's name TextView and remove ImageView to the views in a
 * row layout, and nulls them on unbind.
 */
package com.valsato.individual.flag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyFlagsRVAdapter$EventHolder_ViewBinding implements Unbinder {
    private MyFlagsRVAdapter.EventHolder target;

    @UiThread
    public MyFlagsRVAdapter$EventHolder_ViewBinding(MyFlagsRVAdapter.EventHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has a different type.
        // mRemoveTagsIV is bound to iv_speaker, the same id the holder checks when it handles a
        // remove click.
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mNameTV'",
                                                       TextView.class);
        target.mRemoveTagsIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker,
                                                             "field 'mRemoveTagsIV'",
                                                             ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFlagsRVAdapter.EventHolder target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTV = null;
        target.mRemoveTagsIV = null;
    }
}
