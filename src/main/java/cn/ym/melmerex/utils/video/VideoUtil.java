/*
 * Hands a video path to whatever app handles ACTION_VIEW for video/mp4, and shows a toast instead
 * when the path is null or empty.
 */
package cn.ym.melmerex.utils.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.ym.melmerex.utils.show.ShowToast;

public class VideoUtil {


    public static void playVideo(Activity context, String path) {
        if (TextUtils.isEmpty(path)) {
            ShowToast.show("播放路径为空 ");
            return;
        }
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        context.startActivity(intent);
    }
}
