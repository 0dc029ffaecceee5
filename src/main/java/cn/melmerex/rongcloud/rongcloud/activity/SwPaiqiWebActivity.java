/*
 * Opens a shareable web page for a project schedule. startActivity builds share data from the
 * schedule's title, content and URL, puts the bean into an Intent, and passes both to the base
 * share activity's launcher. When the page is created, onCreate reads the bean back from the same
 * extra key. It hides the right toolbar button when there is no schedule to act on.
 */
package cn.melmerex.rongcloud.rongcloud.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeProjectProcessBean;
import cn.wq.baseActivity.activity.web.preseter.base.SwShareWebActivity;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.utils.show.ShowToast;

public class SwPaiqiWebActivity extends SwShareWebActivity {
    private SeProjectProcessBean bean;
    private static String bean_key="bean_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDelegate().setShowToolbarShadow(true);
        bean= (SeProjectProcessBean) getIntent().getSerializableExtra(bean_key);
        // The button is hidden for a missing bean, a missing schedule, or a status of "INVALID".
        // TextUtils.equals tolerates a null status, and a null status keeps the button visible.
        if(bean==null|| bean.getSchedule()==null|| TextUtils.equals(bean.getSchedule().getScheduleStatus(),"INVALID")){
            getViewDelegate().setShowRightButton(false);
        }
    }

    public static void startActivity(Activity activity, SeProjectProcessBean bean) {
        // A missing bean or schedule only shows a toast and launches nothing.
        if(bean==null || bean.getSchedule()==null){
            ShowToast.show("数据为空");
        }else{
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(bean.getSchedule().getScheduleTitle());
            shareBean.setContent(bean.getSchedule().getScheduleContent());
            shareBean.setUrl(bean.getSchedule().getScheduleUrl());
            shareBean.setShareIcon(R.mipmap.icon_new);
            Intent intent=new Intent();
            intent.setClass(activity,SwPaiqiWebActivity.class);
            // The bean travels as a Serializable extra under bean_key, which onCreate reads back.
            intent.putExtra(bean_key,bean);
            SwShareWebActivity.startActivity(activity,shareBean.getTitle(),shareBean.getUrl(),shareBean,intent,SwShareWebActivity.class);
        }
    }

    @Override
    public boolean isShareOnlyWxQQ() {
        return true;
    }
}
