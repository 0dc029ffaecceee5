/*
 * Small static helpers for phone numbers. They cover a loose format check, masking the middle
 * digits, removing the separators from a spaced 13-character entry, and opening the system dialer
 * for a number or for the fixed service number.
 */
package cn.melmerex.rongcloud.rongcloud.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {
    /**
     * 验证手机号
     * @param phone
     * @return
     */
    public static boolean checkPhone(String phone){
        if(phone == null){
            return false;
        }
        // Spaces are removed before the length test. For example, "138 1234 5678" becomes 11
        // characters starting with "1" and passes. Only the length and the first character are
        // checked, not whether every character is a digit.
        phone = phone.replace(" ","");
        if(phone.length() == 11 ){
            if(phone.startsWith("1")){
                return true;
            }
        }
        return false;
    }


    public static String getPhoneSecret(String  phone){
        // Keeps characters 0–2 and 7–10, with "****" in between. For example, "13812345678"
        // becomes "138****5678". Anything after the eleventh character is dropped, and null or
        // shorter input comes back unchanged.
        if(phone != null && phone.length() >= 11){
           return  phone.substring(0,3)+"****"+phone.substring(7,11);
        }else {
            return phone;
        }

    }

    /**
     *
     * @param mContext
     * @param phone phone必须是电话号码
     */
    public static void callPhone(Context mContext, String phone) {
        if(mContext == null){
            return;
        }
        // 通过Intent调用系统自带的拨号程序
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phone));
        mContext.startActivity(phoneIntent);

    }

    /**
     * 呼叫客服
     * @param mContext
     */
    public static void callService(Context mContext) {
        // Goes through callPhone, so a null context again returns silently.
        callPhone(mContext, "4001234567");
    }


    /**
     * 获取输入的电话号码.
     * @param phone
     * @return
     */
    public static String getPhoneNumber(String phone) {
        // Expects the 3-4-4 spaced form. Characters 3 and 8 are skipped without checking what they
        // are. For example, "138 1234 5678" becomes "13812345678". Any other length, or null,
        // returns "".
        if(phone != null && phone.length() == 13){
            // 去掉 "xxx xxxx xxxx" 格式中的分隔符
             return new StringBuffer().append(phone.substring(0,3))
                    .append(phone.substring(4,8))
                    .append(phone.substring(9,13)).toString();

        }
        return "";
    }

}
