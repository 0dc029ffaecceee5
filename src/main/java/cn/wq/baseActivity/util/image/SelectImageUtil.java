/*
 * Lets the user pick one image from the media store gallery and turns the returned content Uri
 * into a local file path for the caller. The pick intent goes through BaseActivity's
 * callback-based startActivityForResult. The result is resolved by querying the media store's data
 * column, with a fallback for file Uris. Exactly one of success or fail is called per result.
 */
package cn.wq.baseActivity.util.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;

/**
 * 从相册选择图片
 */
public class SelectImageUtil {

    /**
     * 打开相册选一张图片，返回它的本地路径
     */
    public static void selectPicture(final BaseActivity activity, final IPictureSelectCallback callback) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The IActivityCallback runs when the picker returns, so callback fires asynchronously,
        // after this method has returned.
        activity.startActivityForResult(null, intent, new IActivityCallback() {
            @Override
            public void callback(int resultCode, Intent data) {
                // Cancel, a missing intent and a missing Uri all count as failure.
                if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                    callback.fail();
                    return;
                }
                // A Uri that cannot be resolved to a path is also reported as fail, so success
                // always gets a non-null path.
                String path = getPath(activity, data.getData());
                if (path == null) {
                    callback.fail();
                } else {
                    callback.success(path);
                }
            }
        });
    }

    /**
     * 选择头像
     */
    public static void selectUserHead(BaseActivity activity, IPictureSelectCallback callback) {
        // Same flow as selectPicture; it adds no cropping or size limits.
        selectPicture(activity, callback);
    }

    /**
     * 媒体库的_data列；查不到时file类型的Uri用其自身的路径，否则返回null
     */
    private static String getPath(Activity activity, Uri uri) {
        // Only the media store data column is requested; it holds the file path of the picked
        // image.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            // An empty cursor, or a null column value, falls through to the file-scheme check
            // below.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            // Any query error is printed and then handled like "not found", so the fallback still
            // runs.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including returns from inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        // A file Uri yields its path part; any other scheme that the media store could not resolve
        // yields null.
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }
}
