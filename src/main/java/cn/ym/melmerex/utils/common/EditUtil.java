/*
 * Helps with the soft keyboard and with rewriting EditText text. setPhone, setFeedBack and setPwd
 * take the current text, a cursor position and a backspace flag, and push a rebuilt string back
 * with setText. Because setText fires any TextWatcher on the field again, a caller inside such a
 * watcher is re-entered, and setPhone stops once its rebuilt text equals the input. setMaxLength
 * and setEditTextInhibitInputSpace each replace the whole filter array, so whichever is called
 * last wins.
 */
package cn.ym.melmerex.utils.common;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class EditUtil {

    /**
     * 关闭软键盘
     */
    public static void hideInput(Context mContext, final View view) {
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(view.getWindowToken(),
                        0); //隐藏键盘
    }

    /**
     * 打开软键盘
     */
    public static void openInput(final Activity activity, final View view) {
        //设置可获得焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        //请求获得焦点
        view.requestFocus();

        final Timer timer = new Timer();
        // showSoftInput runs 100 ms after requestFocus on the Timer's own thread, and the timer
        // cancels itself after that single run so its thread ends.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) view.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, 0);
                timer.cancel();
            }

        }, 100);
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Unlike openInput, this asks the window to keep the keyboard visible instead of calling
        // showSoftInput.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 设置手机号码格式
     */
    public static void setPhone(EditText editText, CharSequence s, int i, int backspace) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < s.length(); j++) {
            // Spaces are kept only where the input has them at index 3 or 8; all others are
            // dropped before regrouping.
            if (j != 3 && j != 8 && s.charAt(j) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(j));
                // Reaching 4 or 9 characters with a non-space last one inserts a space before that
                // character, grouping the digits 3-4-4: typing 13812345678 builds "138 1", then
                // "138 1234 5", and ends as "138 1234 5678".
                if ((sb.length() == 4 || sb.length() == 9)
                        && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // The field is rewritten only when the grouping changed something, which ends the setText
        // loop.
        if (!sb.toString().equals(s.toString())) {
            // The cursor goes one past i. If the rebuilt text has a space at i, the cursor moves
            // past it when typing and back when deleting; otherwise a delete steps back one.
            // Typing the fourth digit with i = 3 yields "138 1" and index 5.
            int index = i + 1;
            try {
                if (sb.length() > i && sb.charAt(i) == ' ') {
                    if (backspace == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else if (backspace == 1) {
                    index--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            editText.setText(sb.toString());
            try {
                // An index past the end of the new text throws, and the exception is only logged.
                editText.setSelection(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 13 is the length of a full 3-4-4 number with its two spaces.
        if (sb.toString().length() > 13) {
            editText.setText(sb.toString().substring(0, 13));
            editText.setSelection(13);
        }
    }

    /**
     * 设置反馈信息格式
     */
    public static void setFeedBack(EditText editText, CharSequence s, int i, int backspace) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < s.length(); j++) {
            sb.append(s.charAt(j));
        }
        if (!sb.toString().equals(s.toString())) {
            int index = i + 1;
            editText.setText(sb.toString());
            try {
                editText.setSelection(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Feedback text is capped at 200 characters, with the cursor moved to the end.
        if (sb.toString().length() > 200) {
            editText.setText(sb.toString().substring(0, 200));
            editText.setSelection(200);
        }
    }

    /**
     * 设置密码格式
     */
    public static void setPwd(EditText editText, CharSequence s, int i, int backspace) {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < s.length(); j++) {
            if (s.charAt(j) == ' ') {
                continue;
            } else
                sb.append(s.charAt(j));
        }
        // Spaces are removed only for this length check; the field is rewritten, without spaces
        // and cut to 16 characters, only when more than 16 non-space characters remain.
        if (sb.toString().length() > 16) {
            editText.setText(sb.toString().substring(0, 16));
            editText.setSelection(16);
        }
    }

    public static void setMaxLength(EditText editText, int length) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filters);
    }

    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion equal to a single space is dropped by returning ""; null keeps
                // any other change as typed, so longer pasted text that contains spaces passes.
                if (source.equals(" ")) return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

}
