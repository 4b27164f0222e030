/*
 * Shows a vertical list of brochures supplied by the screen that opens it. The list is read from
 * the intent's parcelable extra under the "brochure" key and passed directly to
 * EventBrochureListAdapter. No network call or presenter is involved, so the screen shows only
 * what it was given.
 */
package com.valsato.common.home.event.eventinfo.document;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.valsato.R;
import com.valsato.common.home.event.eventinfo.document.adapter.EventBrochureListAdapter;

import java.util.ArrayList;

/**
 * EventBrochuresActivity to show the list of brochures passed in the intent
 */

public class EventBrochuresActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_brochures);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow depends on the toolbar set just above having become the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The raw list goes to the adapter as it is. If the "brochure" extra is missing,
        // getParcelableArrayListExtra returns null and the adapter receives null.
        ArrayList brochureList = getIntent().getParcelableArrayListExtra("brochure");
        RecyclerView eventBrochuresRV = findViewById(R.id.rv_event_brochures);
        EventBrochureListAdapter brochuresAdapter = new EventBrochureListAdapter(this, brochureList);
        eventBrochuresRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        eventBrochuresRV.setAdapter(brochuresAdapter);
    }
}
