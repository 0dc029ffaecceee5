package cn.ym.melmerex.request.register;

import android.content.Context;

import cn.ym.melmerex.request.bean.device.DeviceBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * Records one device launch. Every field is a plain String, so the caller does any formatting,
 * such as for screen resolution or system version.
 */
public class ApiRequestForAddDeviceLog extends BaseSeHttpPostRequest<DeviceBean> {

    // 用户ID
    private String userId;
    // 平台描述
    private String platform;
    // 设备描述
    private String device;
    // 设备唯一编号
    private String deviceNo;
    // 屏幕分辩率
    private String screen;
    // 系统版本
    private String version;
    // 设备IMEI
    private String imei;
    // 网络
    private String network;
    //手机型号
    private String phoneModels;
    // 省
    private String province;
    //市
    private String city;

    /**
     * 添加设备启动记录
     *
     * @param context
     * @param userId  用户ID
     * @param platform 平台描述
     * @param device 设备描述
     * @param deviceNo 设备唯一编号
     * @param screen 屏幕分辩率
     * @param version 系统版本
     * @param imei 设备IMEI
     * @param network 网络
     * @param phoneModels 手机型号
     * @param province 省
     * @param city 市
     */
    public ApiRequestForAddDeviceLog(Context context, String userId, String platform, String device, String deviceNo, String screen, String version, String imei, String network, String phoneModels, String province, String city) {
        // Twelve arguments share the type String. Swapping two still compiles, so callers must
        // keep the argument order aligned with the parameter list.
        super(context);
        this.userId = userId;
        this.platform = platform;
        this.device = device;
        this.deviceNo = deviceNo;
        this.screen = screen;
        this.version = version;
        this.imei = imei;
        this.network = network;
        this.phoneModels=phoneModels;
        this.province=province;
        this.city=city;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // All eleven keys are always present. A null argument becomes a null value, not an omitted
        // key.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("platform", platform);
        map.put("device", device);
        map.put("deviceNo", deviceNo);
        map.put("screen", screen);
        map.put("version", version);
        map.put("imei", imei);
        map.put("network", network);
        map.put("phoneModels", phoneModels);
        map.put("province", province);
        map.put("city", city);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/addDeviceLog";
    }

    @Override
    protected String apiName() {
        return "(注册)添加设备启动记录";
    }

}
