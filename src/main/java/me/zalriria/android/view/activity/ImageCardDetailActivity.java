/*
 * Shows one image at full size. onCreate reads the URL from the "imageUrl" intent extra, injects
 * dependencies and hands the URL to the injected imageLoader for the image view.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;

/**
 * Image card detail activity.
 *
 */
public class ImageCardDetailActivity extends BaseActivity {

    private ImageView imageDetail;

    private String imageUrl;

    protected ImageLoader imageLoader;

    /**
     * The returned intent carries no "imageUrl" extra; without one, nothing is displayed.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ImageCardDetailActivity.class);
    }

    private void setLayout() {
        // The image is displayed only when Strings.isNullOrEmpty returns false for the "imageUrl"
        // extra.
        if (!com.google.common.base.Strings.isNullOrEmpty(imageUrl)) {
            imageLoader.displayImage(imageUrl, imageDetail);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_card_detail);

        //Instantiate views
        imageDetail = (ImageView) findViewById(R.id.image_detail);

        imageUrl = getIntent().getStringExtra("imageUrl");

        // Injection must come before setLayout, which uses imageLoader.
        getUserModelComponent().inject(this);

        setLayout();
    }

}
