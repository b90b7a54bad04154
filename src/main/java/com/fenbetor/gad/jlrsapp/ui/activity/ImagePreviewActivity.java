/*
 * Shows the image at the path given in the "filePath" intent extra in a SubsamplingScaleImageView,
 * which loads large images in tiles for zooming. initView is empty; the lookup and loading happen
 * in initData.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;

//使用SubsamplingScaleImageView加载大图
public class ImagePreviewActivity extends BaseTitleBarActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        SubsamplingScaleImageView imageView = findViewById(R.id.imageView);
        String filePath = getIntent().getStringExtra("filePath");
        // The path string is passed to ImageSource.uri, so it must be a form that method accepts.
        imageView.setImage(ImageSource.uri(filePath));
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_image_preview;
    }
}
