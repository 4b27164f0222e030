/*
 * Full-screen image viewer. It loads the image URL from the "Event_Image" extra into a zoomable
 * TouchImageView with Glide, and it closes when the exit button is pressed.
 */
package com.valsato.common.utils.map;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.views.TouchImageView;

public class ImageActivity extends BaseActivity {
    private ImageButton ibExit;
    private LinearLayout llActionbar;
    private String image;
    private int from;

    @Override
    protected int getContentView() {
        return R.layout.activity_image;
    }

    @Override
    protected void initViews() {
        TouchImageView imageView = (TouchImageView) findViewById(R.id.iv_image);
        ibExit = (ImageButton) findViewById(R.id.ib_exit);
        // The activity itself is the click listener, so onClick must handle this button's id.
        ibExit.setOnClickListener(this);
        image = getIntent().getStringExtra("Event_Image");
        // Without the extra nothing is loaded and the view stays empty.
        if (image != null) {
            // Passing the application context ties the Glide request to the app, not to this
            // activity's lifecycle.
            Glide.with(getApplicationContext()).load(image)
                    .fitCenter().into(imageView);
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_exit:
                // The exit button behaves exactly like the system back key.
                onBackPressed();

                break;
        }
    }

    /**
     * Only delegates to the base class and adds no behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
