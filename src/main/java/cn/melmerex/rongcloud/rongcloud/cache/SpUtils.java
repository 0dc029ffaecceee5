/*
 * Reads and writes boolean and string values in a single private SharedPreferences file named
 * "sp_name", using the key constants declared here. Each setter opens an editor, puts one value
 * and commits synchronously, so the value is stored when the call returns. Each getter returns the
 * caller's default when the key is absent.
 */
package cn.melmerex.rongcloud.rongcloud.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {


    /**
     * These constants are key names only; SetUserInfo writes under SP_USERID and SP_ROLENUM.
     */
    public static final String SP_LOGID = "sp_logid";
    public static final String SP_USERID = "userId";
    public static final String SP_TOKEN = "sp_token";
    public static final String SP_PHONENUMBER = "sp_phoneNumber";
    /**
     * SP_NAME is a key inside the file, not the file name, even though both are the text
     * "sp_name".
     */
    public static final String SP_NAME = "sp_name";

    public static final String SP_ROLENUM = "roleNum";
    public static final String SP_SUBTYPE_PROCESS = "subtype_process";
    public static final String SP_SUBTYPE_CONSUMER = "subtype_consumer";

    public static final String SP_PROJECT_SUBTYPE_PROCESS = "subtype_project_process";

    public static final String SP_ISFIRSTENTERCONSULT = "sp_isfirstenterconsult";
    public static final String SP_ISFIRSTENTERCONSULT_KEHU = "sp_isfirstenterconsult_kehu";

    public static final String SP_LOOYUURL = "sp_looyuurl";


//    --------------------------------------方法--------------------------------------

    public static boolean getBooleanSp(Context context,String key,boolean defValue) {

        // Throws ClassCastException if the key holds a value of another type, for example a string
        // saved by setStringSp.
        return context.getSharedPreferences("sp_name", Context.MODE_PRIVATE).getBoolean(key, defValue);

    }

    public static void setBooleanSp(Context context,String key, boolean value) {

        SharedPreferences.Editor edit = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.commit();

    }

    public static String getStringSp(Context context, String key, String defValue) {

        return context.getSharedPreferences("sp_name", Context.MODE_PRIVATE).getString(key, defValue);

    }

    /**
     * Passing a null value to putString removes the key, so a later getStringSp returns defValue.
     */
    public static void setStringSp(Context context, String key, String value) {

        SharedPreferences.Editor edit = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();

    }


}
