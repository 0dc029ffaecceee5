/*
 * Drives a countdown on a TextView used as a resend button, keeping it disabled and grey while
 * ticking and restoring the text, enabled state and theme colour when done; the caller must call
 * start().
 */
package cn.ym.melmerex.utils.time;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.ym.melmerex.R;

/**
 * 验证码按钮倒计时自定义类
 */
public class MyCount extends CountDownTimer {
    private TextView mView;
    private Context mContext;

    public MyCount(Context context ,long millisInFuture, long countDownInterval,TextView view) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mView = view;
    }

    /**
     * 定时完成时回调
     */
    @Override
    public void onFinish() {
        mView.setText("重新发送");
        mView.setEnabled(true);
        // The Context is kept only to resolve this colour resource.
        mView.setTextColor(mContext.getResources().getColor(R.color.text_mine_jinz));
    }

    /**
     * @param millisUntilFinished 剩下的毫秒数
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, e.g. 59,400 ms remaining shows "59秒".
        mView.setText(millisUntilFinished / 1000 + "秒");
        mView.setEnabled(false);
        mView.setTextColor(Color.parseColor("#CCCCCC"));
    }
}
