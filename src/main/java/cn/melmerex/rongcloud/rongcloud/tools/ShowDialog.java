/*
 * Builds two custom dialogs on the process_dialog style: showSelect with left and right buttons,
 * and showConfrim with a single confirm button. Each one shows the dialog first, then swaps in its
 * own layout and fills the title, content and button texts. Each button ignores fast repeat taps
 * through ClickUtil, runs the caller's listener if one is given, and then dismisses the dialog.
 */
package cn.melmerex.rongcloud.rongcloud.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ym.melmerex.R;

public class ShowDialog {
    /**
     * 展示自定义样式的dialog
     *
     * @param context
     * @param title
     * @param content
     * @param left
     * @param right
     */
    public static void showSelect(Context context, boolean cancel, String title, String content, final View.OnClickListener left, final View.OnClickListener right, String leftText, String rightText) {
        try {
            final AlertDialog myAlertDialog = new AlertDialog.Builder(context,R.style.process_dialog)
                    .setCancelable(cancel).create();
            // setContentView comes after show because the dialog builds its default content when
            // it is first shown, and that would replace a layout set earlier.
            myAlertDialog.show();
            myAlertDialog.setContentView(R.layout.alterdialog_select);
            // The title id comes from wq.share.R, while the other ids come from the app's R; all
            // four ids must exist in alterdialog_select.
            TextView title_view = (TextView) myAlertDialog.getWindow().findViewById(wq.share.R.id.title);
            TextView content_view = (TextView) myAlertDialog.getWindow().findViewById(R.id.content);
            TextView left_button = (TextView) myAlertDialog.getWindow().findViewById(R.id.left_button);
            TextView right_button = (TextView) myAlertDialog.getWindow().findViewById(R.id.right_button);
            // Prefixing "" turns a null argument into the text null, so a null leftText makes the
            // button read "null".
            left_button.setText("" + leftText);
            right_button.setText("" + rightText);
            content_view.setText("" + content);
            // A null or empty title hides the title row instead of leaving a blank line.
            if (TextUtils.isEmpty(title)) {
                title_view.setVisibility(View.GONE);
            } else {
                title_view.setText("" + title);
            }


            left_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // ClickUtil's timestamp is shared by every guarded button, so a tap within 800
                    // ms of any accepted tap does nothing and the dialog stays open.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The caller's listener runs first and dismissal follows; with a null
                    // listener, the button just closes the dialog.
                    if (left != null) {
                        left.onClick(v);
                    }
                    myAlertDialog.dismiss();
                }
            });
            right_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (right != null) {
                        right.onClick(v);
                    }
                    myAlertDialog.dismiss();
                }
            });


        } catch (Exception e) {
            // Any failure, such as a missing view id, is only printed. If it happens after show,
            // the dialog stays on screen without its click handlers.
            e.printStackTrace();
        }
    }

    public static void showConfrim(Context context, String title, String content, final View.OnClickListener confrim, String confirmText) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.process_dialog).setCancelable(true);
            final AlertDialog myAlertDialog = builder.create();
            // This later call overrides the builder's setCancelable(true), so back press and
            // outside taps leave the confirm dialog open.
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
                    myAlertDialog.dismiss();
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
