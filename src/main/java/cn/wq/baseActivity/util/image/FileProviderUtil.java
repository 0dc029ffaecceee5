/*
 * Builds a Uri for a local file, using FileProvider from Android 7.0 (API 24) and a plain file Uri
 * before that.
 */
package cn.wq.baseActivity.util.image;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件的Uri：Android 7.0起通过FileProvider（authority为 包名 + ".fileprovider"）
 */
public class FileProviderUtil {

    public static Uri getUri(Context context, File file) {
        // From API 24, passing a file Uri to another app throws FileUriExposedException. The app's
        // manifest must declare a provider whose authority matches package name + ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
