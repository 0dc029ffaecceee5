/*
 * Shows a single-button confirm dialog on the process_dialog style. It shows the dialog, swaps in
 * alterdialog_confrim, fills the title, content and button text, and wires the button to skip fast
 * repeat taps, run the caller's listener and then dismiss. Each call also stores the new dialog in
 * a static field.
 */
package cn.melmerex.rongcloud.rongcloud.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ym.melmerex.R;

/**
 * Description: 只有一个按钮的对话框
 */

public class ShowToastDialog {
    /**
     * Every showConfrim call overwrites this field, so it points at the newest dialog and keeps it
     * reachable after dismissal.
     */
    public static AlertDialog myAlertDialog;
    public static void showConfrim(Context context, String title, String content, final View.OnClickListener confrim, String confirmText) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.process_dialog).setCancelable(true);
            myAlertDialog = builder.create();
            // The dialog is captured locally so the click handler closes the dialog from this
            // call, even after a later call has replaced myAlertDialog.
            final AlertDialog shownDialog = myAlertDialog;
            // This overrides the builder's cancelable flag, so back press and outside taps leave
            // the dialog open.
            myAlertDialog.setCancelable(false);
            myAlertDialog.show();
            myAlertDialog.setContentView(R.layout.alterdialog_confrim);
            TextView title_view = (TextView) myAlertDialog.getWindow().findViewById(wq.share.R.id.title);
            TextView content_view = (TextView) myAlertDialog.getWindow().findViewById(R.id.content);
            TextView confirm = (TextView) myAlertDialog.getWindow().findViewById(R.id.confirm);
            confirm.setText("" + confirmText);
            content_view.setText("" + content);
            if (TextUtils.isEmpty(title)) {
                title_view.setVisibility(View.GONE);
            } else {
                title_view.setText("" + title);
            }
            confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (confrim != null) {
                        confrim.onClick(v);
                    }
                    // Dismisses the dialog this button belongs to.
                    shownDialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ValidationUserCallback {
        public void confirm(AlertDialog dialog, String content);
    }
}
