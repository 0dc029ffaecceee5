/*
 * Handles an incoming deep-link URI: it shows a full-screen splash layout and pulls a
 * jsonData={...} object out of the URI query. It parses that object with Gson and passes its
 * fields as extras to the main tab activity, started in a new task. On any path it then finishes
 * itself and ends the process.
 */
package cn.ym.melmerex.activity.base.preseter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.wq.baseActivity.util.StatusUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.app.AwakeJsonDataBean;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;

import com.andview.refreshview.utils.LogUtils;
import com.google.gson.Gson;

/**
 * 描述:唤醒app跳转
 */
public class SwAwakeActivity extends Activity {
    private AwakeJsonDataBean awakeJsonDataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awake);
        StatusUtil.setFullScreen(true, findViewById(R.id.welcome_iv));
        awake();
    }

    private void awake() {
        Uri uri = getIntent().getData();
        LogUtils.i("wq 唤醒 0517 uri:" + uri);
        LogUtils.i("wq 唤醒 0517 uri.getQuery():" + uri.getQuery());

        String uriStr = uri.getQuery();
        //截取jsonData={...}数据
        if (uriStr != null && uriStr.contains("jsonData={")) {
            // Navigation happens only when the query also contains `"}&`; otherwise nothing is
            // started and the activity goes straight to finish and exit.
            if (uriStr.contains("\"}&")) {
                try {
                    // The start index lands on the `{`, because "jsonData=" is 9 characters. The
                    // end index is exclusive and stops after `"}`. For the query
                    // `jsonData={"a":"b"}&x=1` this gives substring(9, 18) = `{"a":"b"}`. The
                    // object must therefore end with a quoted value and be followed by another
                    // parameter.
                    String jsonData = uriStr.substring(uriStr.indexOf("jsonData={") + 10 - 1, uriStr.indexOf("\"}&") + 3 - 1);
                    LogUtils.i("wq 0517 jsonData:" + jsonData);
                    awakeJsonDataBean = new Gson().fromJson(jsonData, AwakeJsonDataBean.class);
                    if (awakeJsonDataBean != null) {
                        LogUtils.i("wq 0517 awakeJsonDataBean:" + awakeJsonDataBean.toString());
                        Intent it = new Intent(SwAwakeActivity.this, SeMainTabActivity.class);
                        it.putExtra("setype", awakeJsonDataBean.getSetype());
                        it.putExtra("seid", awakeJsonDataBean.getSetypeId());
                        it.putExtra("seurl", awakeJsonDataBean.getSeurl());
                        it.putExtra("setitle", awakeJsonDataBean.getSetitle());
                        it.putExtra("awakeJsonDataBean", awakeJsonDataBean);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    } else {
                        Intent it = new Intent(SwAwakeActivity.this, SeMainTabActivity.class);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent it = new Intent(SwAwakeActivity.this, SeMainTabActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }

            }
        }
        finish();
        System.exit(0);
    }
}
