/*
 * Shows the app's dialogs: a two-button select dialog, a dialog built from a caller's view, and a
 * one-button confirm dialog. The select and view paths share the static showLevelType, which
 * records the level of the dialog on screen, with 未知 meaning none. A non-ordinary request that
 * meets a dialog of equal or higher level is re-posted on a Handler until it outranks the one
 * showing or the slot is freed. Button clicks, dismissal and exceptions reset the slot. The
 * confirm dialog never reads or changes it.
 */
package cn.ym.melmerex.utils.show;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.ym.melmerex.R;
import cn.melmerex.rongcloud.rongcloud.tools.ClickUtil;
import cn.ym.melmerex.utils.show.enums.DialogLevelType;

public class ShowDialog {


    /**
     * One slot shared by every select and view call. It is set just before a dialog is created and
     * reset to 未知 whenever that dialog goes away.
     */
    private static DialogLevelType  showLevelType=DialogLevelType.未知;  //当前显示的弹窗等级类型

    /**
     * The shorter overloads all end in the ten-argument showSelect. The default level is 普通, which
     * skips the priority check.
     */
    public static void showSelect(final Context context, final boolean isCancelable, final String title, final String content,
                                  final View.OnClickListener left, final View.OnClickListener right, final String leftStr, final String rightStr) {
        showSelect(context,isCancelable,title,content,left,right,leftStr,rightStr,DialogLevelType.普通);
    }
    public static void showSelect(final Context context, final boolean isCancelable, final String title, final String content,
                                  final View.OnClickListener left, final View.OnClickListener right, final String leftStr, final String rightStr, final ShowViewListener showViewListener) {
        showSelect(context,isCancelable,title,content,left,right,leftStr,rightStr,DialogLevelType.普通,showViewListener);
    }
    /**
     * 同步
     */
    public static synchronized void showSelect(final Context context, final boolean isCancelable, final String title, final String content,
                                               final View.OnClickListener left, final View.OnClickListener right, final String leftStr, final String rightStr, final DialogLevelType level) {
        showSelect(context,isCancelable,title,content,left,right,leftStr,rightStr,level,null);
    }
    public static synchronized void showSelect(final Context context, final boolean isCancelable, final String title, final String content,
                                               final View.OnClickListener left, final View.OnClickListener right, final String leftStr, final String rightStr, final DialogLevelType level, final ShowViewListener showViewListener) {
        // Ordinary dialogs never wait. They show even over a higher-level dialog and overwrite
        // showLevelType with 普通, so a queued request then competes against 普通's value instead.
        if(level!=DialogLevelType.普通){  //是普通弹窗不用理会
            if(showLevelType!=DialogLevelType.未知){   //如果证明此时已经有弹窗弹出
               //拿到弹出的优先级和显示的进行对比,如果比弹出的优先级低证明不能弹出，等待
                int value = level.getValue();
                int showValue = showLevelType.getValue();
                // Example: a request whose level value is 2, arriving while a level of value 3 is
                // shown, waits because 2 <= 3. Equal values also wait, so two dialogs of the same
                // non-ordinary level never stack.
                if(value<=showValue){
                    // new Handler() binds to the calling thread's Looper, so callers must be on a
                    // looper thread such as the main thread. The retry re-enters this synchronized
                    // method and repeats every 1000 ms for as long as it stays blocked.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSelect(context,isCancelable,title,content,left,right,leftStr,rightStr,level,showViewListener);

                        }
                    },1000);
                    return;
                }
            }
        }
        //刷新显示的level类型
        showLevelType=level;
        try {
            final AlertDialog myAlertDialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(isCancelable).create();
            myAlertDialog.show();
            // The custom layout is inflated and set only after show(). Its views are then found
            // through the dialog's window.
            View view = LayoutInflater.from(context).inflate(R.layout.alterdialog_select, null, false);
            myAlertDialog.setContentView(view);
            TextView titleTextView = (TextView) myAlertDialog.getWindow().findViewById(R.id.title);
            TextView contentTextView = (TextView) myAlertDialog.getWindow().findViewById(R.id.content);
            final TextView left_button = (TextView) myAlertDialog.getWindow().findViewById(R.id.left_button);
            final TextView right_button = (TextView) myAlertDialog.getWindow().findViewById(R.id.right_button);
            // Concatenating with "" turns a null argument into the text "null". Content and title
            // are still hidden below because the emptiness checks use the raw arguments.
            left_button.setText(""+leftStr);
            right_button.setText(""+rightStr);
            contentTextView.setText(""+content);
            titleTextView.setText(""+title);
            if (TextUtils.isEmpty(content)) {
                contentTextView.setVisibility(View.GONE);
            } else {
                contentTextView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
            }
            left_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Rapid repeat taps are dropped by ClickUtil, so the caller's listener does
                    // not run again for a double click.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The caller's listener runs before the dismiss, and a null listener simply
                    // closes the dialog.
                    if (left != null) {
                        left.onClick(v);
                    }
                    myAlertDialog.dismiss();
                    showLevelType = DialogLevelType.未知;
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
                    showLevelType = DialogLevelType.未知;
                }
            });
            // Covers dismissals that bypass the buttons, such as back or an outside tap when
            // cancelable. The slot is freed either way.
            myAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showLevelType = DialogLevelType.未知;
                }
            });
            // Called after the content is in place, so the caller can look up views in view and
            // keep the dialog to dismiss it later.
            if(showViewListener!=null){
                showViewListener.onShow(view,myAlertDialog);
            }
        } catch (Exception e) {
            // Releasing the slot on failure keeps queued non-ordinary requests from retrying
            // forever against a dialog that never appeared.
            showLevelType = DialogLevelType.未知;
            e.printStackTrace();
        }
    }

   /**
    * Receives the content view and its dialog right after the dialog is shown. Callers such as
    * RxUser use it to wire their own buttons.
    */
   public   interface ShowViewListener{
       void onShow(View view,AlertDialog dialog);
   }
    /**
     * 同步
     */
    public static synchronized void showView(final Activity context, final View view, final boolean isCancelable, final ShowViewListener listener) {
        showView(context,view,isCancelable,DialogLevelType.普通,listener);
    }

    public static synchronized void showView(final Activity context, final View view,final boolean isCancelable, final DialogLevelType level, final ShowViewListener showViewListener) {
        // A null level shows nothing and leaves the slot unchanged.
        if(level==null){
            return;
        }
        if(level!=DialogLevelType.普通){  //是普通弹窗不用理会
            if(showLevelType!=DialogLevelType.未知){   //如果证明此时已经有弹窗弹出
                //拿到弹出的优先级和显示的进行对比,如果比弹出的优先级低证明不能弹出，等待
                int value = level.getValue();
                int showValue = showLevelType.getValue();
                // Same priority rule as showSelect, but a blocked request retries every 100 ms.
                if(value<=showValue){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showView(context,view,isCancelable,level,showViewListener);

                        }
                    },100);
                    return;
                }
            }
        }
        //刷新显示的level类型
        showLevelType=level;
        try {
            final AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(isCancelable).create();
            mAlertDialog.show();
            // The caller's view becomes the entire dialog content. This method attaches no button
            // handling, so the caller must do that in onShow or rely on cancel.
            mAlertDialog.setContentView(view);
            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showLevelType = DialogLevelType.未知;
                }
            });
            if(showViewListener!=null){
                showViewListener.onShow(view,mAlertDialog);
            }
        } catch (Exception e) {
            showLevelType = DialogLevelType.未知;
            e.printStackTrace();
        }
    }

    /**
     * Independent of showLevelType, so it can appear over or under any tracked dialog. The later
     * setCancelable(false) overrides the builder's true, so only the confirm button closes it.
     */
    public   static void showConfrim( final Context context,    final String title, final String content
            , final View.OnClickListener confrimListener, final String confirmText) {
        try {
            final AlertDialog myAlertDialog = new AlertDialog.Builder(context, R.style.dialog).
                    setCancelable(true).create();
            myAlertDialog.setCancelable(false);
            myAlertDialog.show();
            myAlertDialog.setContentView(R.layout.alterdialog_confrim);
            TextView titleTextView = (TextView) myAlertDialog.getWindow().findViewById(R.id.title);
            TextView contentTextView = (TextView) myAlertDialog.getWindow().findViewById(R.id.content);
            TextView confirm = (TextView) myAlertDialog.getWindow().findViewById(R.id.confirm);
            confirm.setText(""+confirmText);
            contentTextView.setText(""+content);
            // The title text is set only when non-empty. An empty or null title hides the view and
            // leaves the layout's own text untouched.
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setText(""+title);
            }
            if (TextUtils.isEmpty(content)) {
                contentTextView.setVisibility(View.GONE);
            } else {
                contentTextView.setVisibility(View.VISIBLE);
            }
            confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (confrimListener != null) {
                        confrimListener.onClick(v);
                    }
                    myAlertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Callback shape carrying the dialog and a message string, so the implementer can dismiss the
     * dialog itself.
     */
    public interface ValidationUserCallback {
        void confirm(AlertDialog myAlertDialog, String msg);
    }
}
