/*
 * Drives the single Aliyun VOD player held by SeApplication through static helpers that load and
 * start a video, resume, pause and stop it. Each of these four posts an EbBoFangStatusUpdate on
 * the default EventBus and then stores the same status in a static field that getBoFangStatus
 * returns. The speed and the bean of the last loaded video are also kept in static fields, so any
 * screen can read them back without holding the player. Two overloads turn a second count into an
 * HH:MM:SS string.
 */
package cn.ym.melmerex.utils.bofang;

import cn.ym.melmerex.activity.common.preseter.SwFloatWindowActivity;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.enums.BoFangStatus;
import cn.ym.melmerex.bean.eventbus.EbBoFangStatusUpdate;
import cn.ym.melmerex.request.utils.JsonBeanUtil;

import com.aliyun.player.source.VidAuth;

import org.greenrobot.eventbus.EventBus;

public class AliBoFangUtil {

    //播放状态
    private static BoFangStatus boFangStatus = BoFangStatus.未知;
    /**
     * Starts at 1 and changes only through setBofangSpeed, which also applies it to the player.
     */
    private static double bofangSpeed = 1;//播放速度
    /**
     * Bean of the video most recently passed to startBofang(bean); it is null until the first such
     * call.
     */
    private static SwFloatWindowActivity.FloatWindowBean floatWindowBean;

    /**
     * 设置倍速
     */
    public static void setBofangSpeed(double bofangSpeed) {
        AliBoFangUtil.bofangSpeed = bofangSpeed;
        // The player takes a float, so the stored double is narrowed before it is applied.
        SeApplication.getInstance().getAliyunVodPlayer().setSpeed((float) bofangSpeed);
    }

    public static BoFangStatus getBoFangStatus() {
        return boFangStatus;
    }

    public static double getBofangSpeed() {
        return bofangSpeed;
    }

    public static SwFloatWindowActivity.FloatWindowBean getFloatWindowBean() {
        return floatWindowBean;
    }

    /**
     * 开始播放
     */
    public static void startBofang(SwFloatWindowActivity.FloatWindowBean bean) {
        AliBoFangUtil.floatWindowBean = bean;
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(bean.getPlayAuth());//设置播放凭证
        vidAuth.setVid(bean.getVid());//设置视频ID
        SeApplication.getInstance().getAliyunVodPlayer().setDataSource(vidAuth);
        // The source has to be set before prepare, and prepare runs before start on the same
        // shared player.
        SeApplication.getInstance().getAliyunVodPlayer().prepare();
        SeApplication.getInstance().getAliyunVodPlayer().start();

        // The event is posted before boFangStatus changes, so a subscriber delivered on the
        // posting thread that calls getBoFangStatus still sees the previous status.
        EventBus.getDefault().post(new EbBoFangStatusUpdate(BoFangStatus.播放中));
        boFangStatus = BoFangStatus.播放中;
    }

    /**
     * 开始播放
     */
    public static void startBofang() {
        // This resumes the current source, posts an event and sets boFangStatus to 播放中.
        SeApplication.getInstance().getAliyunVodPlayer().start();

        EventBus.getDefault().post(new EbBoFangStatusUpdate(BoFangStatus.播放中));
        boFangStatus = BoFangStatus.播放中;
    }

    /**
     * 停止播放
     */
    public static void stopBofang() {
        SeApplication.getInstance().getAliyunVodPlayer().stop();

        EventBus.getDefault().post(new EbBoFangStatusUpdate(BoFangStatus.停止));
        boFangStatus = BoFangStatus.停止;
    }

    /**
     * 暂停播放
     */
    public static void pauseBofang() {
        SeApplication.getInstance().getAliyunVodPlayer().pause();
        EventBus.getDefault().post(new EbBoFangStatusUpdate(BoFangStatus.暂停));
        boFangStatus = BoFangStatus.暂停;
    }

    /**
     * 获取播放时间（小时 分钟 秒）
     */
    public static String getBoFangTimeStr(String key) {
        //播放秒
        double sec = JsonBeanUtil.getDouble(key, 0);
        // The stored value is read as seconds, with 0 passed as the default.
        return getBoFangTimeStr(sec);
    }

    /**
     * 获取播放时间（小时 分钟 秒）
     */
    public static String getBoFangTimeStr(double sec) {
        String time = "";
        // For example, 3725 seconds gives hh = 1, padded to "01", remainder d = 125, mm = 2 and ss
        // = 5, so "01:02:05"; fractions are dropped by the int casts, and hours of 100 or more
        // keep all their digits.
        int hh = (int) (sec / 60 / 60);//小时
        String hourStr = hh + "";
        hourStr = hourStr.length() == 1 ? 0 + hourStr : hourStr;
        time = hourStr + ":";
        double d = sec % (60 * 60);
        int mm = (int) (d / 60);//分钟
        if (mm < 10)
            time += 0 + "" + mm + ":";
        else
            time += mm + ":";
        int ss = (int) (d % 60);//秒
        if (ss < 10)
            time += 0 + "" + ss;
        else
            time += ss;
        return time;
    }
}
