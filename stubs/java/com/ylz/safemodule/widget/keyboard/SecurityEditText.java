/*
 * Stand-in for the ylz safe module (private vendor library, not served by Maven): the password
 * field of its secure keyboard. Here a plain EditText using the system keyboard (layouts,
 * ButterKnife and two-way data binding use it as a TextView).
 */
package com.ylz.safemodule.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SecurityEditText extends EditText {

    public SecurityEditText(Context context) {
        super(context);
    }

    public SecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
