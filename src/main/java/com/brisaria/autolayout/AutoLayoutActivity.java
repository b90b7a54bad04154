package com.brisaria.autolayout;

import android.app.Activity;

/**
 * Base of the module's activities (BaseActivity). A plain Activity, so subclasses can still call
 * requestWindowFeature before setContentView; the layouts are sized in their own units.
 */
public class AutoLayoutActivity extends Activity {
}
