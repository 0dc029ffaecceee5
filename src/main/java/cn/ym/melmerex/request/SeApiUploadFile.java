/*
 * Uploads one file given by path as a picture for a user by overriding the hooks of
 * HttpUploadFileRequestBase: the endpoint URL, the form fields, whether progress is reported, and
 * how the response text is parsed. The parsed reply is kept on the instance and read back through
 * getUploadFileBean.
 */
package cn.ym.melmerex.request;

import android.content.Context;

import cn.ym.melmerex.request.bean.user.SeUploadFileBean;

import com.google.gson.Gson;
import com.wq.baseRequest.base.http.HttpUploadFileRequestBase;
import com.wq.baseRequest.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.SwRequestConfig;
import melmerex.request.utils.Config;

/**
 * 描述：上传文件
 */

public class SeApiUploadFile extends HttpUploadFileRequestBase {

    /**
     * Stays null until parseProcessingData has handled a response, so reading it earlier gives
     * null.
     */
    SeUploadFileBean uploadFileBean;
    /**
     * Defaults to true; isNeedProgress(false) turns progress reporting off and must be called
     * before the request runs.
     */
    boolean isNeedProgress = true;
    String userId;

    public SeApiUploadFile(Context context, String fileStr, String userId) {
        super(context, fileStr);
        this.userId = userId;
    }

    public SeUploadFileBean getUploadFileBean() {
        return uploadFileBean;
    }

    @Override
    protected boolean isNeedProgress() {
        return isNeedProgress;
    }

    public void isNeedProgress(boolean needProgress) {
        isNeedProgress = needProgress;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        // Always sent as "jpg", whatever the uploaded file actually contains.
        map.put("imageType", "jpg");
        map.put("userId", userId);
        // The hash is MD5 of "picUpload", then userId, then a fixed suffix, so for userId "42" the
        // input starts "picUpload42"; a null userId is concatenated as the text "null".
        map.put("hash", MD5Util.MD5("picUpload" + userId + "YOUR_UPLOAD_HASH_SALT"));
        return map;
    }

    @Override
    protected void parseProcessingData(String response) throws Exception {
        // Malformed JSON makes Gson throw, and the exception leaves through the method's throws
        // clause.
        uploadFileBean = new Gson().fromJson(response, SeUploadFileBean.class);
    }

    @Override
    protected String getUrl() {
        boolean isTest = Config.isDebug;
        // The fixed path is appended to the configured upload base address.
        return SwRequestConfig.SERVICE_UPLOAD_URL + "/remote/upload/picUpload";
    }

    @Override
    protected String apiName() {
        return "上传文件";
    }

}
