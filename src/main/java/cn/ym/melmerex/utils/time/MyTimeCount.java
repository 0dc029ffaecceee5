/*
 * Runs a countdown on a TextView acting as a resend button: each tick shows the whole seconds left
 * and keeps it disabled and grey, and finishing re-enables it with the resend text and theme
 * colour; the caller must call start().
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
public class MyTimeCount extends CountDownTimer {
    private TextView mTextView;
    private Context mContext;

    public MyTimeCount(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mTextView = textView;
    }

    /**
     * 定时完成时回调
     */
    @Override
    public void onFinish() {
        mTextView.setText("重新发送");
        mTextView.setEnabled(true);
        mTextView.setTextColor(mContext.getResources().getColor(R.color.text_mine_jinz));
    }

    /**
     * @param millisUntilFinished 剩下的毫秒数
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining milliseconds are divided by 1000 as integers, so 1,999 ms displays as "1秒".
        mTextView.setText(millisUntilFinished / 1000 + "秒");
        mTextView.setEnabled(false);
        mTextView.setTextColor(Color.parseColor("#CCCCCC"));
    }
}
