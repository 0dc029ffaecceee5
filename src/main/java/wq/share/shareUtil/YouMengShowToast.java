/*
 * Shows short centred toasts through one shared Toast, cancelling the previous one first so rapid
 * calls replace each other instead of queueing.
 */
package wq.share.shareUtil;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public abstract class YouMengShowToast {
    private static Toast toast;

    public static void show(Context context, Object msg) {
        shortTime(context, msg, Gravity.CENTER);
    }

    private static void shortTime(Context context, Object msg, int gravity) {
        try {
            if (toast == null) {
                // msg + "" turns any object into text, and null becomes the text null.
                toast = Toast.makeText(context, msg + "", Toast.LENGTH_SHORT);
            } else {
                toast.cancel();
                toast = Toast.makeText(context, msg + "", Toast.LENGTH_SHORT);
            }
            toast.setGravity(gravity, 0, 0);
            toast.setText(msg + "");
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
