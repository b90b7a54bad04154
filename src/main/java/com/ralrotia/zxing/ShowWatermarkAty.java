/*
 * Shows the text from the "watermark" intent extra in a TextView that can scroll for long content,
 * with an exit button that finishes the activity.
 */
package com.ralrotia.zxing;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.BaseActivity;

public class ShowWatermarkAty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_watermark_aty);

        TextView tvTips = (TextView) findViewById(R.id.tv_Tips);
        Button btn_Exit = (Button) findViewById(R.id.btn_Exit);

        // A missing extra gives null, and TextView shows null as empty text.
        String watermark = getIntent().getStringExtra("watermark");
        tvTips.setText(watermark);

        // 处理一下有大量的内容的时候
        tvTips.setMovementMethod(ScrollingMovementMethod.getInstance());

        // finish() simply pops this screen, returning to whichever activity started it.
        btn_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWatermarkAty.this.finish();
            }
        });
    }

}
