/*
 * Shows short or long toasts from text or a string resource on the application context. It skips
 * blank text, a null context on the resource path, and a finishing Activity. The latest toast is
 * kept in a static field so that hideToast can cancel it.
 */
package cn.melmerex.rongcloud.rongcloud.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class NToast {
  private static Toast toast;

  public static void shortToast(Context context, int message) {
    showToast(context, message, Toast.LENGTH_SHORT);
  }

  public static void shortToast(Context context, String message) {
    // Null, empty and whitespace-only text is dropped, so shortToast(ctx, "  ") shows nothing.
    if (!TextUtils.isEmpty(message) && !"".equals(message.trim())) {
      showToast(context, message, Toast.LENGTH_SHORT);
    }
  }

  public static void longToast(Context context, int message) {
    showToast(context, message, Toast.LENGTH_LONG);
  }

  public static void longToast(Context context, String message) {
    if (!TextUtils.isEmpty(message) && !"".equals(message.trim())) {
      showToast(context, message, Toast.LENGTH_LONG);
    }
  }

  public static void showToast(Context context, int message, int duration) {
    if(context==null){
      return;
    }
    // A finishing Activity returns before the resource id is resolved, so no toast is raised from
    // a closing screen.
    if (context!=null&&context instanceof Activity ) {
      if(((Activity)context).isFinishing()){
        return;
      }
    }
    String msg = context.getString(message);
    showToast(context, msg, duration);
  }

  public static void showToast(Context context,String message,int duration){
    if(context.getApplicationContext()==null){
        return;
      }
      toast=Toast.makeText(context.getApplicationContext(), message, duration);
      if(!TextUtils.isEmpty(message) && !"".equals(message.trim())){
        toast=Toast.makeText(context.getApplicationContext(), message, duration);
      }
      toast.show();
  }
  /**
   * This cancels only the toast from the latest showToast call; earlier toasts that are still
   * showing are not tracked.
   */
  public static void hideToast(){
    if(toast!=null){
      toast.cancel();
    }
  }
}
