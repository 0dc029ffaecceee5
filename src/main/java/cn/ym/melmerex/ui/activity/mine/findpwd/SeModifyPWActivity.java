/*
 * Lets the user either set a first login password or change an existing one, with the mode picked
 * by whether the cached user info holds a password. getSeLayoutId and onCreate each load that
 * password into mPassword and use it to choose the layout and title. initView then binds the
 * views, hides the new-password row in set mode, and adds text watchers. Each watcher keeps a flag
 * saying whether its field's trimmed length is within 6 to 16, then calls isButtonEnable. Pressing
 * the button sends either the modify request (old and new password) or the init request (one
 * field); on success the screen returns MODIFY_RESULTCODE and finishes.
 */
package cn.ym.melmerex.ui.activity.mine.findpwd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.device.DeviceBean;
import cn.ym.melmerex.request.register.ApiRequestForinitPassword;
import cn.ym.melmerex.request.setting.ApiRequestForModifyPwd;
import cn.ym.melmerex.ui.activity.mine.setting.SeNumberSafeActivity;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 密码修改
 */
public class SeModifyPWActivity extends SeBaseActivity implements View.OnClickListener {
	private EditText mChangePW_et_oldPW;// 旧密码
	private ImageView mChangePW_iv_oldPW;// 旧密码显示还是隐藏的切换
	private EditText mChangePW_et_newPW;
	private ImageView mChangePW_iv_newPW;// 新密码显示还是隐藏的切换
	private Button mChangePW_butt;
	private ImageView mIv_goback;
	/**
	 * Result code passed to setResult on both success paths, so the caller can tell that a
	 * password was set or changed.
	 */
	public static final int MODIFY_RESULTCODE = 20003;
	/**
	 * False at start, meaning the old field is masked; each tap on its eye icon flips it.
	 */
	private boolean isShowOld;// 旧密码的显示和隐藏
	private boolean isShwoNew;// 新密码的显示和隐藏
	/**
	 * Stays null when the user is not logged in or the cached user has no password; non-null means
	 * modify mode (two fields, modify request), null means set mode.
	 */
	private String mPassword;// 密码
	private LinearLayout mNew_pwd_ll;
	private View mLl_news_divider;
	private TextView mOld_pwd_tv;
	private TextView mText_title;
	/**
	 * True while the old (or, in set mode, the only) field's trimmed text is 6 to 16 characters
	 * long.
	 */
	private boolean isHaveOld;
	/**
	 * Same rule for the new field; isButtonEnable reads it only in modify mode.
	 */
	private boolean isHaveNew;
	private LinearLayout mToolbarTitle;
	private View mToolbarDivider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取密码
		if (LoginUtils.isLogin()) {
			mPassword = UserCache.getUserInfo().getPassword();
		}
		if (mPassword != null) {
			setTitle("");
			findViewById(R.id.base_title_shadow).setVisibility(View.GONE);
			findViewById(R.id.toolbar_title).setBackgroundColor(Color.WHITE);
		} else {
			setTitle("设置登录密码");
		}
		initView();
	}
	@Override
	public int getSeLayoutId() {
		// Does the same lookup as onCreate, so the layout chosen here matches the mode that
		// onCreate and initView check.
		if (LoginUtils.isLogin()) {
			mPassword = UserCache.getUserInfo().getPassword();
		}
		if (mPassword != null) {
			return R.layout.activity_mine_changepassword_change;
		} else {
			return R.layout.activity_mine_changepassword;
		}
	}
	private void initView() {
		// Views come from mContainerView, the content inflated from the layout chosen in
		// getSeLayoutId.
		mNew_pwd_ll = (LinearLayout) mContainerView.findViewById(R.id.new_pwd_ll);
		mLl_news_divider = (View) mContainerView.findViewById(R.id.ll_news_divider);
		mOld_pwd_tv = (TextView) mContainerView.findViewById(R.id.old_pwd_tv);
		mToolbarTitle = getToolbarTitle();
		mToolbarDivider = getToolbarDivider();
		// In set mode the new-password row and its divider are hidden and the first field is
		// labelled "密码", so that field holds the password being set.
		if (mPassword != null) {
			mNew_pwd_ll.setVisibility(View.VISIBLE);
			mOld_pwd_tv.setText("旧密码");
			mToolbarTitle.setBackgroundColor(getResources().getColor(R.color.white));
			mToolbarDivider.setBackgroundColor(getResources().getColor(R.color.white));
		} else {
			mNew_pwd_ll.setVisibility(View.GONE);
			mLl_news_divider.setVisibility(View.GONE);
			mOld_pwd_tv.setText("密码");
		}

		mChangePW_et_oldPW = (EditText) mContainerView.findViewById(R.id.changePW_et_oldPW);
		mChangePW_iv_oldPW = (ImageView) mContainerView.findViewById(R.id.changePW_iv_oldPW);
		mChangePW_et_newPW = (EditText) mContainerView.findViewById(R.id.changePW_et_newPW);
		mChangePW_iv_newPW = (ImageView) mContainerView.findViewById(R.id.changePW_iv_newPW);
		mChangePW_butt = (Button) mContainerView.findViewById(R.id.changePW_butt);
		mIv_goback = getGoBackView();

		// Starts disabled because both length flags start false; only the watchers can enable it.
		mChangePW_butt.setEnabled(false);
		mChangePW_butt.setTextColor(getResources().getColor(R.color.halfWhite));
		mChangePW_iv_oldPW.setOnClickListener(this);
		mChangePW_iv_newPW.setOnClickListener(this);
		mChangePW_butt.setOnClickListener(this);
		mIv_goback.setOnClickListener(this);

		//禁止输入空格
		mChangePW_et_oldPW.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Length is counted after trim, so "abc12" (5 chars) clears isHaveOld and "abc123"
				// (6) sets it; anything over 16 also clears it.
				String oldPW_But = s.toString().trim();
				//禁止输入空格
				EditUtil.setEditTextInhibitInputSpace(mChangePW_et_oldPW);
				EditUtil.setPwd(mChangePW_et_oldPW, s, start, before);
				if (oldPW_But.length() < 6 || oldPW_But.length() > 16) {
					isHaveOld = false;
				} else {
					isHaveOld = true;
				}
				// Re-checked after every edit, so the button state always follows the latest text
				// of both fields.
				isButtonEnable();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		//禁止输入空格
		mChangePW_et_newPW.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String newPW_But = s.toString().trim();
				//禁止输入空格
				EditUtil.setEditTextInhibitInputSpace(mChangePW_et_newPW);
				EditUtil.setPwd(mChangePW_et_newPW, s, start, before);
				if (newPW_But.length() < 6 || newPW_But.length() > 16) {
					isHaveNew = false;
				} else {
					isHaveNew = true;
				}
				isButtonEnable();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}
	//判断按钮是否可用
	private void isButtonEnable() {
		// Modify mode needs both fields valid; set mode needs only isHaveOld. For example, 8
		// characters in the first field enable the button in set mode even with the new field
		// empty.
		if (mPassword != null) {
			if (isHaveOld && isHaveNew) {
				mChangePW_butt.setEnabled(true);
				mChangePW_butt.setTextColor(getResources().getColor(R.color.white));
			} else {
				mChangePW_butt.setEnabled(false);
				mChangePW_butt.setTextColor(getResources().getColor(R.color.halfWhite));
			}
		} else {
			if (isHaveOld) {
				mChangePW_butt.setEnabled(true);
				mChangePW_butt.setTextColor(getResources().getColor(R.color.white));
			} else {
				mChangePW_butt.setEnabled(false);
				mChangePW_butt.setTextColor(getResources().getColor(R.color.halfWhite));
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.changePW_iv_oldPW:
			//更换输入框显示还是隐藏
			if (isShowOld) {
				mChangePW_et_oldPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
				mChangePW_iv_oldPW.setImageResource(R.mipmap.input_close);
			} else {
				mChangePW_et_oldPW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				mChangePW_iv_oldPW.setImageResource(R.mipmap.input_open);
			}
			isShowOld = !isShowOld;
			break;
		case R.id.changePW_iv_newPW:
			//更换输入框显示还是隐藏
			if (isShwoNew) {
				mChangePW_et_newPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
				mChangePW_iv_newPW.setImageResource(R.mipmap.input_close);
			} else {
				mChangePW_et_newPW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				mChangePW_iv_newPW.setImageResource(R.mipmap.input_open);
			}
			isShwoNew = !isShwoNew;
			break;
		case R.id.changePW_butt:
			if (mPassword != null) {//修改密码
				requeForModifyPwd();
				// The event is logged as soon as the request is started, whether the server later
				// reports success or failure.
				YouMentUtil.statisticsEvent(SeModifyPWActivity.this,"EventId_ConfirmModifyPassword");
			} else {//设置登录密码
				requestForSetPwd();
			}

			break;
		case R.id.iv_goback:
			finish();
			break;

		default:
			break;
		}
		
	}

	/**
	 * 设置登录密码
	 */
	private void requestForSetPwd() {
		final String userId = UserCache.getUserInfo().getUserId();
		// Sent trimmed, the same value whose length the watcher checked.
		final String setOldPwdT = mChangePW_et_oldPW.getText().toString().trim();
		final ApiRequestForinitPassword apiRequestForinitPassword = new ApiRequestForinitPassword(SeModifyPWActivity.this, userId, setOldPwdT);
		apiRequestForinitPassword.isNeedLoading(true);
		apiRequestForinitPassword.request(new SeRequestCallback() {

			@Override
			public void swSuccess(String message) {
				// On success the password returned in the response's str is written into the
				// cached user info, so the next visit opens in modify mode; if str is null the
				// screen stays open with no message.
				DeviceBean deviceBean = apiRequestForinitPassword.getDataBean();
				String str = deviceBean.getStr();
				if (str != null) {
					UserInfoBean userInfo = UserCache.getUserInfo();
					userInfo.setPassword(str);
					UserCache.setUserInfo(userInfo); // 保存密码
					Intent intent = new Intent(SeModifyPWActivity.this, SeNumberSafeActivity.class);
					// The Intent names SeNumberSafeActivity but is only used as result data;
					// setResult does not start that activity.
					setResult(MODIFY_RESULTCODE, intent);
					finish();
				}
			}

			@Override
			public void swFail(String message) {
				ShowToast.show (message);
			}
		});
	}

	/**
	 * 修改登录密码
	 */
	private void requeForModifyPwd() {
		// Both values are trimmed to match the watcher checks, so leading or trailing spaces never
		// reach the server.
		final String oldPwdT = mChangePW_et_oldPW.getText().toString().trim();
		final String newPwdT = mChangePW_et_newPW.getText().toString().trim();
		new UserCache();
		String userId = UserCache.getUserInfo().getUserId();

		ApiRequestForModifyPwd apiRequestForModifyPwd = new ApiRequestForModifyPwd(SeModifyPWActivity.this, userId, oldPwdT, newPwdT);
		apiRequestForModifyPwd.isNeedLoading(true);
		apiRequestForModifyPwd.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String message) {
				NToast.showToast(SeModifyPWActivity.this, "密码修改成功", 0);
				Intent intent = new Intent(SeModifyPWActivity.this, SeNumberSafeActivity.class);
				// Unlike the set path, the cached password is not updated here; only the result
				// code and finish follow the toast.
				setResult(MODIFY_RESULTCODE, intent);
				finish();
			}

			@Override
			public void swFail(String message) {
				// The server's failure message is shown as is, and the screen stays open for
				// another try.
				ShowToast.show(message);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides any ShowToast toast still showing when the screen loses focus, so it does not
		// linger over the next screen.
		ShowToast.hideToast();
	}

	/**
	 * 修改密码
     */
	@Override
	public String getPageName() {
		// Page identifier returned to the base activity, the same for both set and modify modes.
		return "PageId_ModifyPassword";
	}

}
