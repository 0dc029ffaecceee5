/*
 * Form delegate for the activity_realname layout that keeps layoutButton enabled only while both
 * the name and idcard fields hold text.
 */
package cn.ym.melmerex.activity.user.view;

import android.text.TextUtils;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;
import cn.ym.melmerex.view.ClearEditText;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class RealnameViewDelegate extends BaseViewDelegate {
    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("");
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);

        // combineLatest waits until both text streams have emitted, then re-checks on every change
        // to either field; textChanges emits the current text on subscription, so the button state
        // is set as soon as this runs. Example: name "A" with an empty idcard gives false, and
        // typing one idcard character flips it to true.
        Observable<Boolean> ob = Observable.combineLatest(RxTextView.textChanges((ClearEditText) get(R.id.name)), RxTextView.textChanges((ClearEditText) get(R.id.idcard)), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence2)) {
                    return false;
                }

                if (charSequence2.toString().length() == 0) {
                    return false;
                }

                return true;
            }
        });
        // The result goes straight to setEnabled, so the button follows each keystroke.
        ob.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                get(R.id.layoutButton).setEnabled(aBoolean);
            }
        });
    }

    @Override
    public int getContentBaseRelativeLayout() {
        return 2;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_realname;
    }
}
