/*
 * A centered vertical column built in code, with a fixed network-error message above a retry
 * button. The screen supplies the retry action through setRefrshBtClickListner.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * What a screen shows when its content could not be loaded, with a button to try again.
 */
public class CommonErrorView extends LinearLayout {
    private final Button refreshButton;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.yg_sdk_net_work_error);
        refreshButton = new Button(context);
        refreshButton.setText(R.string.yg_common_retry);
        addView(message);
        addView(refreshButton);
    }

    /**
     * Replaces any earlier listener. Until a listener is set the button does nothing, and passing
     * null clears it.
     */
    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
