/*
 * Fetches a RongCloud token from the app server and connects the IM client with it, and optionally
 * registers info providers and listeners afterwards. Control runs from the request callback to the
 * token check, then the caller's callback, then connect, then listener setup. Connection results
 * are only logged.
 */
package cn.melmerex.rongcloud.rongcloud.appcallback;

import android.content.Context;
import android.text.TextUtils;

import cn.melmerex.rongcloud.rongcloud.bean.SeTokenBean;
import cn.melmerex.rongcloud.rongcloud.listener.ListenerUtils;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForGetToken;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 登录后取融云token并连接融云
 */
public class RongYunTokenAndConnect {

    private static final String TAG = "RongYunTokenAndConnect";

    /**
     * Shared instance created up front; the class keeps no per-instance state, so getInstance just
     * returns this object.
     */
    public static RongYunTokenAndConnect rongYunTokenAndConnect = new RongYunTokenAndConnect();

    public static RongYunTokenAndConnect getInstance() {
        return rongYunTokenAndConnect;
    }

    /**
     * 向服务器要token（/apiImYmGroup/getToken），拿到后先交给回调保存，再连接融云；
     * isSetListener 为 true 时同时注册用户、群组、群成员信息提供者和消息监听。
     * 请求失败或没有token时不连接。
     */
    public void getTokenAndConnect(final Context context, String userId, String name, String imgUrl,
                                   final boolean isSetListener, final GetTokenCallBack callBackListener) {
        final ApiRequestForGetToken apiRequestForGetToken = new ApiRequestForGetToken(context, userId, name, imgUrl);
        apiRequestForGetToken.isNeedLoading(false);
        apiRequestForGetToken.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                SeTokenBean dataBean = apiRequestForGetToken.getDataBean();
                // A missing bean or blank token stops here: no callback, no connect and no
                // listener setup.
                if (dataBean == null || TextUtils.isEmpty(dataBean.getToken())) {
                    RLog.e(TAG, "getToken: no token");
                    return;
                }
                String token = dataBean.getToken();
                // The callback is optional and runs before connect is started.
                if (callBackListener != null) {
                    callBackListener.getRongYunToken(token);
                }
                connect(token, context);
                // Listeners are registered right after connect is started, not after it succeeds,
                // so they are set even if the connection later fails.
                if (isSetListener) {
                    ListenerUtils.getInstance().initListener(context);
                }
            }

            @Override
            public void swFail(String message) {
                RLog.e(TAG, "getToken fail: " + message);
            }
        });
    }

    /**
     * 用token连接融云
     */
    public void connect(String token, Context context) {
        // Each outcome is only logged; nothing retries or reports back to the caller, including
        // for an incorrect token.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                RLog.e(TAG, "connect: token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                RLog.i(TAG, "connect success: " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RLog.e(TAG, "connect error: " + errorCode);
            }
        });
    }

    /**
     * Called with the token string once per fetch that returns a non-blank token.
     */
    public interface GetTokenCallBack {
        void getRongYunToken(String token);
    }
}
