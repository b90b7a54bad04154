// Stand-in for the mobile-key vendor SDK (not served by Maven): the PIN pad, a numeric password field that tells
// its listener once the given number of digits has been entered.
package cn.veltanix.mobile.key.api.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class PinInputView extends EditText {

    private final int length;
    private PinInputListener listener;

    public PinInputView(Context context, int length) {
        super(context);
        this.length = length;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PinInputView.this.length && listener != null) {
                    listener.onInputComplete();
                }
            }
        });
    }

    public void setPinInputListener(PinInputListener listener) {
        this.listener = listener;
    }

    /** What has been entered. */
    public String getTotalNum() {
        return getText().toString();
    }
}
