/*
 * Builds a loading dialog in code: a spinner above an optional line of white text, on a dark
 * translucent box. setTitle is redirected to that line, which shows only when the text is not
 * empty.
 */
package com.wq.baseRequest.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求的loading框：转圈加一行文字，文字为空时隐藏
 */
public class ShowProcessDialog extends Dialog {

    private TextView titleView;

    public ShowProcessDialog(Context context) {
        super(context);
        // This must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // Translucent black with alpha 0x99 out of 0xFF, about 60% opaque.
        layout.setBackgroundColor(Color.parseColor("#99000000"));

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        layout.addView(titleView);

        setContentView(layout);
        if (getWindow() != null) {
            // A transparent window background leaves only the dark box visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside taps do not close the dialog; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
