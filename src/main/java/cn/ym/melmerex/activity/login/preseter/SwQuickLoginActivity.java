/*
 * Quick login screen using a phone number and a verification code: the code button is enabled only
 * while the phone number is valid and the button shows one of its two idle labels, and the login
 * button is enabled only with a valid phone number and a code of exactly 4 characters. A
 * successful send starts a 60-second MyTimeCount on the code button. Login first requires the 同意协议
 * toggle, then sends ApiRequestForquickLogin with the quickLoginType value, saves the user through
 * UserCache, and finishes with RESULT_OK, after RxUser.checkUserSetting unless isOnlyLogin is set.
 * The user can switch to SwPasswordLoginActivity, and its success also closes this screen.
 */
package cn.ym.melmerex.activity.login.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.login.view.QuickLoginViewDelegate;
import cn.ym.melmerex.bean.enums.QuickLoginType;
import cn.ym.melmerex.bean.eventbus.EbUserLogoinSuccess;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.inter.DeviceInfoInter;
import cn.ym.melmerex.request.homepage.ApiRequestForSendIdentifyCode;
import cn.ym.melmerex.request.login.ApiRequestForquickLogin;
import cn.ym.melmerex.utils.app.PhoneDeviceInfo;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowDialog;
import cn.ym.melmerex.utils.show.ShowToast;
import cn.ym.melmerex.utils.time.MyTimeCount;
import cn.ym.melmerex.view.ClearEditText;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import melmerex.request.interfaces.SeRequestCallback;

/** 快速登录 */

public class SwQuickLoginActivity extends BaseActivity<QuickLoginViewDelegate> implements View.OnClickListener {
	/**
	 * Mirrors PhoneUtil.checkPhone on the trimmed phone text, and also drives whether the code
	 * button is enabled.
	 */
	private boolean isHavePhone;
	/**
	 * True only when the trimmed code has exactly 4 characters: "123" and "12345" give false,
	 * "1234" gives true.
	 */
	private boolean isHaveidentify;

	private boolean isOnlyLogin;//是否只是单纯登录
	/**
	 * Read as a serializable extra and null when absent; a null sends "" as the login type.
	 */
	private QuickLoginType quickLoginType;

	/**
	 * Starts false each time the screen is created, so the toggle must be ticked again on every
	 * visit.
	 */
	boolean 是否已同意协议 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before the field is prefilled, so at this point it sees an empty field and
		// disables the code button.
		checkPhoneNumber();
		// The watchers must be added before the prefill below, because setText then fires the
		// phone watcher, which validates the saved number and updates both buttons.
		initLogic();
		try {
			String phoneNumber = SpUtils.getStringSp(This, "sp_phoneNumber", "");
			((ClearEditText) getView(R.id.activity_phone)).setText(phoneNumber);
			// The cursor is moved to the end only for a non-empty saved number.
			if (!("").equals(phoneNumber)) {
				((ClearEditText) getView(R.id.activity_phone)).setSelection(phoneNumber.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		update协议(是否已同意协议);
	}

	private void update协议(boolean isChecked) {
		是否已同意协议 = isChecked;
		if (是否已同意协议) {
			((TextView) getView(R.id.同意协议)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_register_checkbox_selected, 0, 0, 0);
		} else {
			((TextView) getView(R.id.同意协议)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_register_checkbox_normal, 0, 0, 0);
		}
	}

	@Override
	protected void initData() {
		super.initData();
		isOnlyLogin = getIntent().getBooleanExtra("isOnlyLogin", false);
		quickLoginType = (QuickLoginType) getIntent().getSerializableExtra("quickLoginType");
	}

	@Override
	protected Class<QuickLoginViewDelegate> getDelegateClass() {
		return QuickLoginViewDelegate.class;
	}

	@Override
	protected void bindEvenListener() {
		super.bindEvenListener();
		getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
			@Override
			public void onClick() {
				// Finishing without setResult means the caller's callback does not receive
				// RESULT_OK.
				finish();
			}
		});
		// This activity is the single click handler for six ids, dispatched in onClick.
		getViewDelegate().setOnClickListener(this, R.id.passwordBtn, R.id.login, R.id.identify_code, R.id.同意协议, R.id.用户协议, R.id.隐私政策条款);

	}

	private void initLogic() {
		((ClearEditText) getView(R.id.activity_phone)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				EditUtil.setPhone(((ClearEditText) getView(R.id.activity_phone)), s, start, before);
				checkPhoneNumber();
				isButtonEnable();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		((ClearEditText) getView(R.id.activity_identify)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String identifyCode = s.toString().trim();
				if (identifyCode.length() == 4) {
					isHaveidentify = true;
				} else {
					isHaveidentify = false;
				}
				isButtonEnable();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/** 是否有手机号码并且手机可用，决定是否可以点击获取验证码 */
	private void checkPhoneNumber() {
		String phoneNumber = ((ClearEditText) getView(R.id.activity_phone)).getText().toString().trim();
		String timerViewText = ((TextView) getView(R.id.identify_code)).getText().toString().trim();
		if (PhoneUtil.checkPhone(phoneNumber)) {
			isHavePhone = true;
			// With a valid number, the code button is re-enabled only while its label reads one of
			// these two texts; any other label leaves its enabled state unchanged. An invalid
			// number always disables it.
			if ("获取验证码".equals(timerViewText) || "重新发送".equals(timerViewText)) {
				getView(R.id.identify_code).setEnabled(true);
			}
		} else {
			isHavePhone = false;
			getView(R.id.identify_code).setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.同意协议:
				update协议(!是否已同意协议);
				break;
			case R.id.login:
				// The toggle is checked only at click time; isButtonEnable ignores it.
				if (!是否已同意协议) {
					ShowDialog.showConfrim(This, "请阅读《用户协议》《隐私政策条款》后勾选同意", "", null, "确定");
					return;
				}
				checkForQuickLogin();
				break;
			case R.id.identify_code:
				sendIdentifyCode();
				break;
			case R.id.passwordBtn:
				// The password screen receives the same isOnlyLogin; its RESULT_OK closes this
				// screen through loginSuccess, which also posts the EventBus event.
				SwPasswordLoginActivity.startActivityForResult(This, isOnlyLogin, new IActivityCallback() {
					@Override
					public void callback(int resultCode, Intent data) {
						if (resultCode == RESULT_OK) {
							loginSuccess();
						}
					}
				});
				break;
			case R.id.用户协议:
				SwWebActivity.startActivity(This, "用户协议", H5Config.用户协议, SwWebActivity.class);
				break;
			case R.id.隐私政策条款:
				SwWebActivity.startActivity(This, "隐私政策", H5Config.隐私政策, SwWebActivity.class);
				break;
		}
	}

	/**
	 * Only the enabled state changes here; the text colour is left as it is.
	 */
	public void isButtonEnable() {
		if (isHavePhone && isHaveidentify) {
			getViewDelegate().getTextView(R.id.login).setEnabled(true);
		} else {
			getViewDelegate().getTextView(R.id.login).setEnabled(false);
		}
	}

	/** 发送验证码 */
	private void sendIdentifyCode() {
		String phoneNumber = ((ClearEditText) getView(R.id.activity_phone)).getText().toString().trim();
		phoneNumber = PhoneUtil.getPhoneNumber(phoneNumber);

		ApiRequestForSendIdentifyCode apiRequestForSendIdentifyCode = new ApiRequestForSendIdentifyCode(this, phoneNumber);
		apiRequestForSendIdentifyCode.isNeedLoading(true);
		apiRequestForSendIdentifyCode.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String msg) {
				// The countdown starts only after a successful send: 60 * 1000 ms in total,
				// ticking every 1000 ms, on the code button.
				new MyTimeCount(SwQuickLoginActivity.this, 60 * 1000, 1000, (TextView) getView(R.id.identify_code)).start();
			}

			@Override
			public void swFail(String errorMsg) {
				ShowToast.show(errorMsg);
			}
		});

	}

	private void checkForQuickLogin() {
		String phoneNumber = ((ClearEditText) getView(R.id.activity_phone)).getText().toString().trim();
		phoneNumber = PhoneUtil.getPhoneNumber(phoneNumber);

		String identifyCode = ((ClearEditText) getView(R.id.activity_identify)).getText().toString().trim();

		// A null quickLoginType is sent as an empty string.
		ApiRequestForquickLogin apiRequestForquickLogin = new ApiRequestForquickLogin(this, phoneNumber, identifyCode, quickLoginType == null ? "" : quickLoginType.getValue());
		apiRequestForquickLogin.isNeedLoading(true);
		apiRequestForquickLogin.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String msg) {
				UserInfoBean dataBean = apiRequestForquickLogin.getDataBean();
				// Only a true result from UserCache.setUserInfo moves on; false keeps the user on
				// this screen.
				boolean saveSuccess = UserCache.setUserInfo(dataBean);
				if (saveSuccess) {
					loginSuccessSetting(isOnlyLogin);
					ShowToast.show("登录成功");
				} else {
					ShowToast.show("保存信息失败，请稍后再试");
				}
			}

			@Override
			public void swFail(String errorMsg) {
				ShowToast.show(errorMsg);
			}
		});
	}

	private void loginSuccess() {
		SeBroadcastManage.getInstance(This).mBroadcastForRefreshFragment.send();
		// Besides the broadcast, EbUserLogoinSuccess goes to EventBus subscribers; this happens on
		// every successful exit, including the one through the password screen.
		EventBus.getDefault().post(new EbUserLogoinSuccess());
		setResult(RESULT_OK);
		finish();
	}

	/** 登录后刷新页面、初始化设备信息，非单纯登录时还要检查用户设置 */
	private void loginSuccessSetting(boolean isOnlyLogin) {
		// loginSuccess sends this broadcast again, so a full login sends the refresh twice.
		SeBroadcastManage.getInstance(This).mBroadcastForRefreshFragment.send();
		PhoneDeviceInfo.initDeviceInfo(new DeviceInfoInter() {
			@Override
			public void getLogIdSuccess(String logId) {

			}
		});
		if (isOnlyLogin) {
			loginSuccess();
		} else {
			// A null or false result shows a toast and leaves the screen open for another attempt.
			RxUser.checkUserSetting(This, true).subscribe(new Consumer<Boolean>() {
				@Override
				public void accept(Boolean success) throws Exception {
					if (success != null && success) {
						loginSuccess();
					} else {
						ShowToast.show("检查到用户信息丢失，请重试");
					}
				}
			});
		}
	}

	/**
	 * @param isOnlyLogin  是否只是单纯的登录，然后返回登录成功
	 */
	public static void startActivityForResult(BaseActivity activity, boolean isOnlyLogin, QuickLoginType quickLoginType, IActivityCallback iActivityCallback) {
		// Both values travel as extras that initData reads back, quickLoginType as a serializable
		// extra.
		Intent intent = new Intent();
		intent.putExtra("isOnlyLogin", isOnlyLogin);
		intent.putExtra("quickLoginType", quickLoginType);
		activity.startActivityForResult(SwQuickLoginActivity.class, intent, iActivityCallback);
	}
}
