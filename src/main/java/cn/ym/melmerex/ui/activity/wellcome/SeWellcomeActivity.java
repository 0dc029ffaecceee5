/*
 * Launch screen that reads deep-link routing parameters, gets privacy consent, optionally shows a
 * one-time permission notice, and then opens SeMainTabActivity with those parameters as extras.
 * onCreate parses the launching Uri into four routing fields and can take a shortcut straight to
 * startJumpActivity. Otherwise it shows a privacy dialog or a fade-in animation, and both lead to
 * startJumpActivity. startJumpActivity may re-enter itself through its permission dialog's buttons
 * before it forwards the fields and finishes.
 */
package cn.ym.melmerex.ui.activity.wellcome;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.common.preseter.SwRouseActivity;
import cn.ym.melmerex.bean.app.AwakeJsonDataBean;
import cn.ym.melmerex.cache.PowerCache;
import cn.ym.melmerex.cache.PrivacyCache;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.utils.common.StringUtil;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.show.ShowDialog;

import com.andview.refreshview.utils.LogUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;

/**
 * Holds the routing values between onCreate and startJumpActivity, so they must be parsed before
 * any path that reaches the jump.
 */
public class SeWellcomeActivity extends SeBaseActivity {
    /**
     * Filled from the setype query parameter; jsonData overrides this and the next three fields
     * when it parses.
     */
    private String mSetype;
    private String mSeid;
    private String mSeurl;
    private String mSetitle;
    /**
     * Stays null unless jsonData is present and parses; it is forwarded as an extra either way.
     */
    private AwakeJsonDataBean awakeJsonDataBean;

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_wellcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null static swRouseActivity makes this screen close at once and skip all parsing
        // and dialogs.
        if (SwRouseActivity.swRouseActivity != null) {
            finish();
            return;
        }

        //app scheme协议
        Uri _uri = getIntent().getData();
        if (_uri != null) {
            String scheme = _uri.getScheme();
            String host = _uri.getHost();
            int port = _uri.getPort();
            String path = _uri.getPath();

            String query = _uri.getQuery();

            mSetype = _uri.getQueryParameter("setype");
            mSeid = _uri.getQueryParameter("setypeId");
            mSeurl = _uri.getQueryParameter("seurl");
            mSetitle = _uri.getQueryParameter("setitle");

            //解析query中的jsonData，覆盖上面的参数
            if (query != null && query.contains("jsonData={") && query.contains("\"}&")) {
                try {
                    // The start offset is indexOf+9, which is the opening brace, and the end
                    // offset is indexOf+2 (exclusive), which is just past the closing brace; for
                    // a=1&jsonData={"setype":"2"}&b=3 it yields {"setype":"2"}. The first
                    // occurrence of "} followed by & ends the slice.
                    String jsonData = query.substring(query.indexOf("jsonData={") + 10 - 1, query.indexOf("\"}&") + 3 - 1);
                    LogUtils.i("lm 0517 jsonData:" + jsonData);
                    Gson gson = new Gson();
                    awakeJsonDataBean = gson.fromJson(jsonData, AwakeJsonDataBean.class);

                    // A parsed bean overwrites all four fields, including with null for keys
                    // missing from the JSON; if parsing throws, the query values are kept.
                    if (awakeJsonDataBean != null) {
                        mSetype = awakeJsonDataBean.getSetype();
                        mSeid = awakeJsonDataBean.getSetypeId();
                        mSeurl = awakeJsonDataBean.getSeurl();
                        mSetitle = awakeJsonDataBean.getSetitle();

                        LogUtils.i("lm 0516 最新 setype:" + mSetype);

                        LogUtils.i("lm 0516 最新 seid:" + mSeid);
                        LogUtils.i("lm 0516 最新 seurl:" + mSeurl);
                        LogUtils.i("lm 0516 最新 setitle:" + mSetitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A non-null SeMainTabActivity.This skips initView, the privacy check and the
            // animation; startJumpActivity can still show its permission dialog.
            if (SeMainTabActivity.This != null) {
                startJumpActivity();
                return;
            }

        }
        initView();
        // After the stored agreement is true, later launches go through the fade animation instead
        // of the dialog.
        if (!PrivacyCache.getAppPrivacyTishiAgree()) {
            privacyTishi();
        } else {
            initLogic();
        }
    }

    private void privacyTishi() {
        //隐私政策
        String content1 = "首先感谢您对海川出国的信任！\n" +
                "为更好地保护您的个人隐私信息，我方根据最新的国家相关法律规定更新了《用户隐私政策》和《用户协议》，在此，我们郑重地提醒您，请务必仔细阅读并理解用户隐私政策，当您同意并接受全部条款后再开始使用我们的服务。";

        // The first listener opens a second confirmation dialog, and the second records agreement
        // and jumps straight on without the fade animation.
        ShowDialog.showSelect(This, false, "温馨提示", content1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content2 = "您需要同意隐私政策\n" +
                        "才能继续使用海川出国\n" +
                        "若您不同意，我们将无法为您提供服务。";

                ShowDialog.showSelect(This, false, "温馨提示", content2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        // The process is ended right after finishing, so nothing else runs.
                        System.exit(0);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reopens the first dialog, so the user loops until they agree or exit.
                        privacyTishi();
                    }
                }, "不同意并退出", "查看协议");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyCache.setAppPrivacyTishiAgree(true);
                startJumpActivity();
            }
        }, "不同意", "同意", new ShowDialog.ShowViewListener() {
            @Override
            public void onShow(View v, AlertDialog dialog) {
                // Looks up the dialog's content TextView so the links can be added to the text
                // already shown.
                TextView textView = (TextView) dialog.getWindow().findViewById(R.id.content);

                textView.setGravity(Gravity.LEFT);

                // Rebuilt here with the same text as the outer content1, because the span offsets
                // below index into this string.
                String content1 = "首先感谢您对海川出国的信任！\n" +
                        "为更好地保护您的个人隐私信息，我方根据最新的国家相关法律规定更新了《用户隐私政策》和《用户协议》，在此，我们郑重地提醒您，请务必仔细阅读并理解用户隐私政策，当您同意并接受全部条款后再开始使用我们的服务。";
                //把你要处理的文字放进去"SpannableString"里
                SpannableString msp = new SpannableString(content1);

                //监听协议
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        LogUtils.i("lm 1203 隐私政策");

                        SwWebActivity.startActivity(This, "海川出国APP隐私政策", H5Config.隐私政策, SwWebActivity.class);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        //去掉下划线
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLUE);
                        ds.setUnderlineText(false);
                    }

                };
                // 48 and 56 are fixed character offsets into content1, so editing the text shifts
                // which characters are clickable.
                msp = StringUtil.changeTextOnClick(msp, 48, 56, clickableSpan1);

                //监听协议
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        LogUtils.i("lm 1203 用户协议");

                        SwWebActivity.startActivity(This, "用户协议", H5Config.用户协议, SwWebActivity.class);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        //去掉下划线
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLUE);
                        ds.setUnderlineText(false);
                    }

                };
                msp = StringUtil.changeTextOnClick(msp, 57, 63, clickableSpan2);

                // Colors the same two ranges as the clickable spans, so the text stays blue beyond
                // the spans' own draw state.
                msp = StringUtil.changeTextColor(msp, 48, 56, Color.BLUE);
                msp = StringUtil.changeTextColor(msp, 57, 63, Color.BLUE);

                textView.setText(msp);
                // Without LinkMovementMethod the ClickableSpans would not receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to an existing instance is only logged; its data is not parsed
        // into the routing fields.
        LogUtils.i("lm 0517 onNewIntent");
    }

    @Override
    public String getPageName() {
        return "PageId_Lauch";
    }

    @Override
    public boolean isNeed统计() {
        // Returns false for this screen.
        return false;
    }

    private void initView() {
        // The base activity's title bar is hidden for this full-screen launch page.
        getTitleLayout().setVisibility(View.GONE);
    }

    private void initLogic() {
        // Fades welcomeLayout from alpha 0 to 1 over 3000 ms, and onAnimationEnd then triggers the
        // jump.
        ObjectAnimator ani = ObjectAnimator.ofFloat(getView(R.id.welcomeLayout), "alpha", 0, 1f);
        ani.setDuration(3000);
        ani.start();
        ani.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //跳转首页
                startJumpActivity();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {


            }
        });
    }

    private void startJumpActivity() {
        // Returns early whenever isStopCurrentPager is true.
        if (isStopCurrentPager) {
            return;
        }

        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build());

        // When the count is zero or less, the dialog is shown and appTishiCountAdd runs before
        // returning. Both buttons re-enter this method, which moves past this check only once
        // getAppTishiCount returns above zero.
        if (PowerCache.getAppTishiCount() <= 0) {
            String content = "海川出国需要获取，<存储空间，设备信息，地理位置，电话，拍照，应用列表，剪切板，通讯录>权限\n" +
                    "用于为您推荐最合适的海川项目，快捷查看资料，设置头像，快捷联系顾问功能，\n" +
                    "并保障下载更新顺畅与设备安全";

            ShowDialog.showSelect(This, false, "权限申请",
                    content, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startJumpActivity();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The jump starts SeMainTabActivity first, then the app-details
                            // settings screen for this package opens on top of it.
                            startJumpActivity();
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }, "取消", "去授权", new ShowDialog.ShowViewListener() {
                        @Override
                        public void onShow(View v, AlertDialog dialog) {

                            TextView textView = (TextView) dialog.getWindow().findViewById(R.id.content);

                            textView.setGravity(Gravity.LEFT);

                            //把你要处理的文字放进去"SpannableString"里
                            SpannableString msp = new SpannableString(content);

                            // 9 and 44 are fixed character offsets into content, and only that
                            // range is colored blue.
                            msp = StringUtil.changeTextColor(msp, 9, 44, Color.BLUE);

                            textView.setText(msp);
                        }
                    });

            PowerCache.appTishiCountAdd();
            return;
        }

        // Checked again here as well as in onCreate, since this can run after the animation or the
        // dialogs.
        if (SwRouseActivity.swRouseActivity != null) {
            finish();
            return;
        }

        YouMentUtil.statisticsEvent(this, "EventId_Lauch");

        Intent intent = new Intent(this, SeMainTabActivity.class);

        // The seid extra carries the value read from the setypeId query key; the receiving screen
        // must use these exact key names.
        intent.putExtra("setype", mSetype);
        intent.putExtra("seid", mSeid);
        intent.putExtra("seurl", mSeurl);
        intent.putExtra("setitle", mSetitle);
        // putExtra accepts the bean only as a Serializable or Parcelable, and the value may be
        // null.
        intent.putExtra("awakeJsonDataBean", awakeJsonDataBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing removes the launch screen from the back stack once the main screen is started.
        finish();
    }

    boolean isStopCurrentPager = false;
}
