/*
 * Opens ZxtjListActivity or ZxslListActivity with a fixed integer value and aac string picked by
 * the clicked button's id. onClick handles button2 to button4, and onClick1 handles button5 and
 * button6.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;

public class TempActivity extends BaseTitleBarActivity {
    @Override
    protected void initData() {
        findViewById(R.id.button7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void initView(Bundle saveInstanceState) {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_tem;
    }

    public void onClick(View view){
        // Built before the switch, so an unlisted id still starts ZxtjListActivity, only without
        // extras.
        Intent intent = new Intent(this, ZxtjListActivity.class);
        switch (view.getId()){
            case R.id.button2:
                // value follows the button: button2 gives 1, button3 gives 2 and button4 gives 3,
                // each with its own aac string.
                intent.putExtra("value", 1);
                intent.putExtra("aac", "000000199001010011");
                break;
            case R.id.button3:
                intent.putExtra("value", 2);
                intent.putExtra("aac", "91000000000000000X");
                break;
            case R.id.button4:
                intent.putExtra("value", 3);
                intent.putExtra("aac", "000000199001010033");
                break;
        }
        startActivity(intent);
    }

    public void onClick1(View view){
        // Same pattern for ZxslListActivity: button5 sends value 1 and button6 value 2, each with
        // its own aac string; other ids start it without extras.
        Intent intent = new Intent(this, ZxslListActivity.class);
        switch (view.getId()){
            case R.id.button5:
                intent.putExtra("value", 1);
                intent.putExtra("aac", "000000199001010011");
                break;
            case R.id.button6:
                intent.putExtra("value", 2);
                intent.putExtra("aac", "91000000000000000X");
                break;
        }
        startActivity(intent);
    }
}
