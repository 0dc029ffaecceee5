/*
 * Splash screen that makes the user accept the privacy terms, shows a permission notice once, and
 * then opens the main tab screen. On create, a stored consent flag decides the path: without
 * consent, privacyTishi shows a dialog whose accept button stores the flag and calls
 * startJumpActivity; with consent, initLogic fades the layout in and calls startJumpActivity when
 * the fade ends. startJumpActivity reads a counter kept in PowerCache, shows the permission dialog
 * while it is zero or below, and otherwise launches SeMainTabActivity and finishes.
 */
package cn.ym.melmerex.ui.activity.wellcome;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.cache.PowerCache;
import cn.ym.melmerex.cache.PrivacyCache;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.utils.common.StringUtil;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.show.ShowDialog;

import com.lidroid.xutils.util.LogUtils;
import com.zhy.autolayout.AutoLayoutActivity;

public class SeTestWellcomeActivity extends AutoLayoutActivity {
    /**
     * Checked at the top of startJumpActivity; when true, both the permission dialog and the jump
     * to the main screen are skipped.
     */
    boolean isStopCurrentPager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, which is why these
        // calls come before setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcome);
        //保持屏幕长亮
        getWindow().getDecorView().setKeepScreenOn(true);
        initView();
        //隐私提示
        if (!PrivacyCache.getAppPrivacyTishiAgree()) {
            privacyTishi();
        } else {
            initLogic();
        }
    }

    //设置全屏
    private void setFullScreen() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //隐私政策弹框
    private void privacyTishi() {
        // The left button (decline) opens a second dialog and the right button (accept) stores
        // consent; the last lambda restyles the dialog's content view after it is built.
        ShowDialog.showSelect(SeTestWellcomeActivity.this, false, "温馨提示", "首先感谢您对远航出境的信任！\n为更好地保护您的个人隐私信息，我方根据最新的国家相关法律规定更新了《用户隐私政策》和《用户协议》，在此，我们郑重地提醒您，请务必仔细阅读并理解用户隐私政策，当您同意并接受全部条款后再开始使用我们的服务。",
                v -> {

                    ShowDialog.showSelect(SeTestWellcomeActivity.this, false, "温馨提示", "您需要同意隐私政策\n才能继续使用远航出境\n若您不同意，我们将无法为您提供服务。", v1 -> {
                        finish();
                        // finish alone would only close this screen, so exit also ends the
                        // process.
                        System.exit(0);
                    }, v1 -> {
                        // Viewing the terms re-shows the first dialog, so the user loops between
                        // the two dialogs until they accept or exit.
                        privacyTishi();
                    }, "不同意并退出", "查看协议");
                }, v -> {
                    // Saving consent before the jump sends later launches down the initLogic path
                    // in onCreate instead of showing this dialog again.
                    PrivacyCache.setAppPrivacyTishiAgree(true);
                    startJumpActivity();
                }, "不同意", "同意", (view, dialog) -> {
                    TextView tvContent = dialog.getWindow().findViewById(R.id.content);
                    //文字左对齐
                    tvContent.setGravity(Gravity.LEFT);

                    // The plain message text is replaced by this spannable copy so parts of it can
                    // be tapped; it must match the message passed above.
                    SpannableString spannableString = new SpannableString("首先感谢您对远航出境的信任！\n为更好地保护您的个人隐私信息，我方根据最新的国家相关法律规定更新了《用户隐私政策》和《用户协议》，在此，我们郑重地提醒您，请务必仔细阅读并理解用户隐私政策，当您同意并接受全部条款后再开始使用我们的服务。");
                    // 48 to 56 and 57 to 63 are character indices into the text above, so changing
                    // its wording means recounting these ranges.
                    SpannableString s=StringUtil.changeTextOnClick(spannableString, 48, 56, new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            LogUtils.i("wq 1203 隐私政策");
                            SwWebActivity.startActivity(SeTestWellcomeActivity.this, "远航出境APP隐私政策", H5Config.隐私政策, SwWebActivity.class);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);//注意这行不能少
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(false);//去除下划线
                        }
                    });
                    // Each helper call returns the string that the next call works on, so the
                    // spans build up on s.
                    s=StringUtil.changeTextOnClick(s, 57, 63, new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            LogUtils.i("wq 1203 用户协议");
                            SwWebActivity.startActivity(SeTestWellcomeActivity.this, "用户协议", H5Config.用户协议, SwWebActivity.class);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);//注意这行不能少
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(false);//去除下划线
                        }
                    }) ;
                    s=StringUtil.changeTextColor(s, 48, 56, Color.BLUE);
                    s=StringUtil.changeTextColor(s, 57, 63, Color.BLUE);
                    tvContent.setText(s);
                    // Without LinkMovementMethod the TextView does not pass taps to its
                    // ClickableSpans, and the links would do nothing.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initLogic() {
        // Fades the welcome layout from fully transparent to opaque over 3000 ms, which keeps the
        // splash on screen for that long.
        ObjectAnimator anim = ObjectAnimator.ofFloat(findViewById(R.id.welcomeLayout), "alpha", 0f, 1f);
        anim.setDuration(3000);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The platform also calls onAnimationEnd after a cancel, so the jump runs either
                // way.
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
        if (isStopCurrentPager) {
            return;
        }
        LogUtils.i("wq 1203 PowerCache.getAppTishiCount():" + PowerCache.getAppTishiCount());
        //存储，设备信息，地理位置，电话、麦克风、拍照、应用列表、剪切板
        if (PowerCache.getAppTishiCount() <= 0) {
            ShowDialog.showSelect(SeTestWellcomeActivity.this, false, "权限申请", "远航出境需要获取，<存储空间，设备信息，地理位置，电话，麦克风，拍照，应用列表，剪切板>权限\n用于为您推荐最合适的远航项目，快捷查看资料，设置头像，快捷联系顾问功能，\n并保障下载更新顺畅与设备安全",
                    v -> {
                        startJumpActivity();
                    }, view -> {
                        startJumpActivity();
                        //应用详情设置页的意图，此处只构建不启动
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                    }, "取消", "去授权", (view, dialog) -> {
                        TextView tvContent = dialog.getWindow().findViewById(R.id.content);
                        //文字左对齐
                        tvContent.setGravity(Gravity.LEFT);
                        // 9 and 44 are character indices into this exact string, and the span
                        // between them is coloured blue.
                        tvContent.setText(StringUtil.changeTextColor(new SpannableString("远航出境需要获取，<存储空间，设备信息，地理位置，电话，麦克风，拍照，应用列表，剪切板>权限\n用于为您推荐最合适的远航项目，快捷查看资料，设置头像，快捷联系顾问功能，\n并保障下载更新顺畅与设备安全"), 9, 44, Color.BLUE));
                    });
            PowerCache.appTishiCountAdd();
        } else {
            startActivity(new Intent(this, SeMainTabActivity.class));
            // Finishing keeps the splash out of the back stack, so Back from the main screen does
            // not come back here.
            finish();
        }
    }

    private void initView() {
    }
}
