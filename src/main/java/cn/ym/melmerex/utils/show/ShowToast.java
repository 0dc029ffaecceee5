/*
 * Toast helpers that build every toast from the SeApplication instance rather than a caller's
 * context. show() makes a short, centered text toast, storing a new Toast in toast on each call.
 * showCustom inflates a title, content and icon layout and reuses one static Toast, swapping its
 * view each time. hideToast writes to standard output and checks whether a text toast has been
 * stored.
 */
package cn.ym.melmerex.utils.show;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ym.melmerex.R;
import cn.ym.melmerex.application.SeApplication;

public abstract class ShowToast {

    /**
     * Holds the most recent text toast created by shortTime.
     */
    private static Toast toast;
    /**
     * Created on the first showCustom call and reused afterwards.
     */
    private static Toast customToast;

    /**
     *   短时间显示Toast
     */
    public static void show(Object msg) {
         // Accepts any object and shows it via string concatenation, so null appears as the text
         // "null".
         shortTime(msg, Gravity.CENTER);
    }
    private static void shortTime(final Object msg, int gravity){
        // With no application instance, nothing is shown and no error is raised.
        if (SeApplication.getInstance() == null) {
            return;
        }
        try {
            //按传入的位置展示Toast
            toast = Toast.makeText(SeApplication.getInstance(), (msg+""), Toast.LENGTH_SHORT);
            toast.setText(msg+"");
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 显示自定义toast
     * @param context
     * @param title
     * @param content
     * @param isDefaultIcon
     */
    public  static void showCustom(final Context context, String title, String content, boolean isDefaultIcon) {
        View toastRoot = LayoutInflater.from(SeApplication.getInstance()).inflate(R.layout.toast_custom_layout, null);
        TextView toastTitle=toastRoot.findViewById(R.id.toast_title);
        TextView toastContent=toastRoot.findViewById(R.id.toast_content);
        ImageView imageView=toastRoot.findViewById(R.id.img);
        toastTitle.setText(""+title);
        toastContent.setText(""+content);
        // isDefaultIcon chooses between the icon_popup and icon_popup_white images.
        if(isDefaultIcon){
            imageView.setImageResource(R.mipmap.icon_popup);
        }else {
            imageView.setImageResource(R.mipmap.icon_popup_white);
        }
        try {
            // Gravity and duration are set only when the toast is first created. Later calls only
            // replace the view with the newly inflated one.
            if (customToast == null) {
                customToast = new Toast(SeApplication.getInstance());
                //设置toast显示的位置
                customToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                customToast.setDuration(Toast.LENGTH_SHORT);
                customToast.setView(toastRoot);
            } else {
                customToast.setView(toastRoot);
            }
            customToast.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void hideToast() {
        System.out.println("adsjf akjfdakdsjf; kadsf adf afd adf adf adfad");
        if (toast != null) {
            System.out.println("adsjf akjfdakdsjf; kadsf adf afd adf adf adfaddsf adf agafgadsfads fadf adf");
        }
    }


}
