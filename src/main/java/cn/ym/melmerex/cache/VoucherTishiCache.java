/*
 * Tracks, for each calendar day, how many voucher reminders were counted and whether they were
 * closed, by adding the current date to each preference key. Because a new day produces new keys,
 * the count starts again at 0 and the closed flag at false without any reset call. Entries from
 * earlier days stay in the file.
 */
package cn.ym.melmerex.cache;

import cn.ym.melmerex.application.SeApplication;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 这里缓存处理跟app相关的逻辑
 *
 *sharedPreferencePath 是名字 key是属性名
 */
public class VoucherTishiCache {

    private static final String VOUCHER_TISHI_COUNT_KEY = "VOUCHER_TISHI_COUNT_KEY_2_"; //今日的提醒次数 带上时间
    private static final String VOUCHER_TISHI_IS_CLOSE_KEY = "VOUCHER_TISHI_IS_CLOSE_KEY_2_";//今日的提醒是否关闭
    private static Gson gson = new Gson();

    /**
     *设置当天的提醒次数
     */
    public synchronized static boolean setAppTodayStartCount(int count) {
        try {
            // The date is taken inside the call, so a write made just after midnight goes under
            // the new day's key.
            String  today = getToday();
            SharedPreferenceUtil.setSharedIntData( SeApplication.getInstance(),  VOUCHER_TISHI_COUNT_KEY+today,count );
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     *获得当天的提醒次数
     */
    public synchronized static int getAppTodayStartCount() {
        String  today = getToday();
       return SharedPreferenceUtil.getSharedIntData( SeApplication.getInstance(),  VOUCHER_TISHI_COUNT_KEY+today,0);
    }


    /**
     *
     * 获得当天的时间
     * @return
     */
    private static String getToday() {
        // The date is formatted in the device's default time zone, and a new SimpleDateFormat is
        // built on each call, so no formatter is shared between threads.
        Date dayDate = new Date();
        System.out.println(dayDate);
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);//日期格式化类
        String resultDate = sdf.format(dayDate);//利用日期格式化类把日期按照之前定义的格式输出，类型为String
        System.out.println("格式化后的日期：" + resultDate);
        return resultDate;
    }


    /**
     *
     * 当日提醒是否已关闭
     */
    public synchronized static boolean getVoucherTishiTodayIsClose(int closeTishi) {
        return SharedPreferenceUtil.getSharedBooleanData(SeApplication.getInstance(), VOUCHER_TISHI_IS_CLOSE_KEY+ getToday(), false);
    }

    /**
     *
     * 设置当日提醒是否关闭
     */
    public synchronized static void setVoucherTishiTodayIsClose(int closeTishi,boolean isClose) {
        SharedPreferenceUtil.setSharedBooleanData(SeApplication.getInstance(), VOUCHER_TISHI_IS_CLOSE_KEY+ getToday(), isClose);

    }

}
