/*
 * Wraps one app-wide SharedPreferences file, named by sharedPreferencePath and opened in private
 * mode, behind static typed getters and setters that the cache classes build on. The handle is
 * opened on the first call and kept in a static field, so a Context passed on later calls is not
 * used. Every write goes through commit(), which finishes writing before it returns. Getters
 * called without a default fall back to -1, -1.0f, false or the empty string.
 */
package cn.ym.melmerex.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    /**
     * Shared by every method. It is null until the first call reaches init and is never reassigned
     * after that.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * Changing this name points every caller at a different file, and values in the old file are
     * then no longer read.
     */
    private static final String sharedPreferencePath = "sw_preferences_version_1";

    /**
     * The Context is used only to reach getSharedPreferences on this first open.
     */
    private static void init(Context con) {
        if (mSharedPreferences == null) {
            mSharedPreferences = con.getSharedPreferences(sharedPreferencePath,
                    Context.MODE_PRIVATE);
        }
    }


    public static void setSharedIntData(Context con, String shareName, int data) {
        if (mSharedPreferences == null)
            init(con);
        // commit() blocks until the value is written, and its boolean result is dropped here, so
        // callers cannot tell that a write failed.
        mSharedPreferences.edit().putInt(shareName, data).commit();
    }


    /**
     * A missing key returns -1, so a stored -1 and an absent key look the same to the caller.
     */
    public static int getSharedIntData(Context con, String shareName) {
        if (mSharedPreferences == null)
            init(con);
        return getSharedIntData(con, shareName, -1);
    }


    public static int getSharedIntData(Context con, String shareName,
                                       int defValue) {
        if (mSharedPreferences == null)
            init(con);
        // SharedPreferences throws ClassCastException when a key stored as another type is read
        // here, so each key must keep one type.
        return mSharedPreferences.getInt(shareName, defValue);
    }

    public static void setSharedlongData(Context con, String shareName, long data) {
        if (mSharedPreferences == null)
            init(con);
        mSharedPreferences.edit().putLong(shareName, data).commit();
    }


    public static long getSharedlongData(Context con, String shareName) {
        if (mSharedPreferences == null)
            init(con);
        return getSharedlongData(con, shareName, -1);
    }


    public static long getSharedlongData(Context con, String shareName,
                                         long defValue) {
        if (mSharedPreferences == null)
            init(con);
        return mSharedPreferences.getLong(shareName, defValue);
    }


    public static void setSharedFloatData(Context con, String shareName,
                                          float data) {
        if (mSharedPreferences == null)
            init(con);
        mSharedPreferences.edit().putFloat(shareName, data).commit();
    }


    /**
     * Returns a boxed Float that unboxes at the caller; an absent key gives -1.0f.
     */
    public static Float getSharedFloatData(Context con, String shareName) {
        if (mSharedPreferences == null)
            init(con);
        return getSharedFloatData(con, shareName, -1.0f);
    }


    public static Float getSharedFloatData(Context con, String shareName,
                                           float defValue) {
        if (mSharedPreferences == null)
            init(con);
        return mSharedPreferences.getFloat(shareName, defValue);
    }


    public static void setSharedBooleanData(Context con, String shareName,
                                            boolean data) {
        if (mSharedPreferences == null)
            init(con);
        mSharedPreferences.edit().putBoolean(shareName, data).commit();
    }


    public static boolean getSharedBooleanData(Context con, String shareName) {
        if (mSharedPreferences == null)
            init(con);
        return getSharedBooleanData(con, shareName, false);
    }


    public static boolean getSharedBooleanData(Context con, String shareName,
                                               boolean defValue) {
        if (mSharedPreferences == null)
            init(con);
        return mSharedPreferences.getBoolean(shareName, defValue);
    }


    public static void setSharedStringData(Context con, String shareName,
                                           String data) {
        if (mSharedPreferences == null)
            init(con);
        mSharedPreferences.edit().putString(shareName, data).commit();
    }


    public static String getSharedStringData(Context con, String shareName) {
        if (mSharedPreferences == null)
            init(con);
        // An absent key gives the empty string rather than null; a caller that needs null must
        // pass it as defValue.
        return getSharedStringData(con, shareName, "");
    }


    public static String getSharedStringData(Context con, String shareName,
                                             String defValue) {
        if (mSharedPreferences == null)
            init(con);
        return mSharedPreferences.getString(shareName, defValue);
    }


    public static void remove(Context con, String shareName) {
        if (mSharedPreferences == null)
            init(con);
        mSharedPreferences.edit().remove(shareName).commit();
    }


    /**
     * Wipes every key in the shared file, including the counters, the privacy flag and the user
     * JSON kept by the other cache classes.
     */
    public static void clearAll(Context con) {
        if (mSharedPreferences == null)
            init(con);
        mSharedPreferences.edit().clear().commit();
    }


}
