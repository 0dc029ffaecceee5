/*
 * Builds a bare loading dialog in code: a centred spinner in a padded layout, on a transparent
 * window with no title.
 */
package wq.share.shareUtil;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 分享时的加载框：居中转圈
 */
public class YouMentShowProcessDialog extends Dialog {

    public YouMentShowProcessDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // 20dp in pixels, e.g. 40 px at density 2.0.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside taps are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }
}
