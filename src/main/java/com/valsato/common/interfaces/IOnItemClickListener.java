/*
 * Callback for a tapped list row, passing the view, its position and an id.
 */
package com.valsato.common.interfaces;

import android.view.View;

public interface IOnItemClickListener {
    void onItemClick(View view, int position, int id);
}
