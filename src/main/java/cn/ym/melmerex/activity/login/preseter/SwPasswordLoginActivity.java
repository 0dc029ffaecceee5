/*
 * Password login screen: it prefills the phone field from a saved preference and keeps the login
 * button enabled only while the phone number passes PhoneUtil.checkPhone and the password is 6 to
 * 16 characters. A click on login is refused with a dialog until the 同意协议 toggle is on; otherwise
 * it sends ApiRequestForLogin. On success the user info is saved through UserCache, a refresh
 * broadcast is sent, and, unless isOnlyLogin is set, RxUser.checkUserSetting must succeed before
 * the screen returns RESULT_OK to its caller. Registration and password recovery are reached from
 * here, and a successful registration closes this screen the same way.
 */
package cn.ym.melmerex.activity.login.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.login.view.PasswordLoginViewDelegate;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.inter.DeviceInfoInter;
import cn.ym.melmerex.request.login.ApiRequestForLogin;
import cn.ym.melmerex.ui.activity.mine.findpwd.SeFindPwdActivity;
import cn.ym.melmerex.utils.app.PhoneDeviceInfo;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowDialog;
import cn.ym.melmerex.utils.show.ShowToast;
import cn.ym.melmerex.view.ClearEditText;

import io.reactivex.functions.Consumer;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 密码登录
 */

public class SwPasswordLoginActivity extends BaseActivity<PasswordLoginViewDelegate> {
	/**
	 * When true the password is shown as plain text; the eye button flips it and updatePassword
	 * applies it.
	 */
	private boolean isShowOld;

	/**
	 * Set by the password watcher: true only for a trimmed length from 6 to 16 inclusive, so
	 * "12345" gives false and "123456" gives true.
	 */
	private boolean isHavePwd;
	private boolean isOnlyLogin;//是否只是单纯登录
	/**
	 * Mirrors PhoneUtil.checkPhone on the trimmed phone text; isButtonEnable needs both this and
	 * isHavePwd.
	 */
	private boolean isHavePhone;

	/**
	 * Starts false each time the screen is created, so the toggle must be ticked again on every
	 * visit before login proceeds.
	 */
	boolean 是否已同意协议 = false;

	@Override
	protected void initData() {
		super.initData();
		// A missing extra falls back to false, which selects the longer flow with the user-setting
		// check after login.
		isOnlyLogin = getIntent().getBooleanExtra("isOnlyLogin", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the initial masked state, because isShowOld starts false.
		updatePassword();
		// A failure while reading or setting the saved number only prints a stack trace, so the
		// screen still opens.
		try {
			String phoneNumber = SpUtils.getStringSp(this, "sp_phoneNumber", "");
			((ClearEditText) getView(R.id.login_phoneNumber)).setText(phoneNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
		checkPhoneNumber();
		// Pushes the false default into the checkbox icon so the icon and the flag agree from the
		// start.
		update协议(是否已同意协议);
	}

	/**
	 * The flag and the toggle's left icon are changed only together here, which keeps them in
	 * step.
	 */
	private void update协议(boolean isChecked) {
		是否已同意协议 = isChecked;
		if (是否已同意协议) {
			((TextView) getView(R.id.同意协议)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_register_checkbox_selected, 0, 0, 0);
		} else {
			((TextView) getView(R.id.同意协议)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_register_checkbox_normal, 0, 0, 0);
		}
	}

	@Override
	protected Class<PasswordLoginViewDelegate> getDelegateClass() {
		return PasswordLoginViewDelegate.class;
	}

	@Override
	protected void bindEvenListener() {
		super.bindEvenListener();
		// Back finishes without calling setResult, so the caller's callback does not receive
		// RESULT_OK.
		getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
			@Override
			public void onClick() {
				finish();
			}
		});
		// One listener serves three ids: the toggle flips the flag, and the other two open web
		// pages in SwWebActivity.
		getViewDelegate().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.同意协议:
						update协议(!是否已同意协议);
						break;
					case R.id.用户协议:
						SwWebActivity.startActivity(This, "用户协议", H5Config.用户协议, SwWebActivity.class);
						break;
					case R.id.隐私政策条款:
						SwWebActivity.startActivity(This, "隐私政策", H5Config.隐私政策, SwWebActivity.class);
						break;
				}
			}
		}, R.id.同意协议, R.id.用户协议, R.id.隐私政策条款);
		getView(R.id.login_pwd_open).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isShowOld = !isShowOld;
				updatePassword();
			}
		});
		getView(R.id.login_regist).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Registration is opened with the same isOnlyLogin; if it returns RESULT_OK, this
				// screen finishes through loginSuccess as though the user had logged in here.
				SwRegisterLoginActivity.startActivityForResult(This, isOnlyLogin, new IActivityCallback() {
					@Override
					public void callback(int resultCode, Intent data) {
						if (resultCode == RESULT_OK) {
							loginSuccess();
						}
					}
				});
			}
		});

		getView(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle is checked only at click time and plays no part in isButtonEnable, so
				// the button can be enabled while the toggle is off.
				if (!是否已同意协议) {
					ShowDialog.showConfrim(This, "请阅读《用户协议》《隐私政策条款》后勾选同意", "", null, "确定");
					return;
				}
				checkAndLogin();
			}
		});

		getView(R.id.login_forget).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(This, SeFindPwdActivity.class);
				startActivity(intent);
			}
		});
		((ClearEditText) getView(R.id.login_phoneNumber)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The field is handed to EditUtil.setPhone first, then isHavePhone is recomputed,
				// and only then the button state.
				EditUtil.setPhone(((ClearEditText) getView(R.id.login_phoneNumber)), s, start, before);
				checkPhoneNumber();
				isButtonEnable();

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		((ClearEditText) getView(R.id.login_password)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The text is trimmed, so leading or trailing spaces do not count toward the 6 to
				// 16 limit.
				String password = s.toString().trim();
				if (password.length() >= 6 && password.length() <= 16) {
					isHavePwd = true;
				} else {
					isHavePwd = false;
				}
				isButtonEnable();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void updatePassword() {
		// HideReturnsTransformationMethod shows the text plainly and PasswordTransformationMethod
		// masks it; the icon is switched to match.
		if (isShowOld) {
			((ClearEditText) getView(R.id.login_password)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			((ImageView) getView(R.id.login_pwd_open)).setImageResource(R.mipmap.input_open);
		} else {
			((ClearEditText) getView(R.id.login_password)).setTransformationMethod(PasswordTransformationMethod.getInstance());
			((ImageView) getView(R.id.login_pwd_open)).setImageResource(R.mipmap.input_close);
		}
	}

	private void checkPhoneNumber() {
		String phoneNumber = ((ClearEditText) getView(R.id.login_phoneNumber)).getText().toString().trim();
		if (PhoneUtil.checkPhone(phoneNumber)) {
			isHavePhone = true;
		} else {
			isHavePhone = false;
		}
	}

	private void isButtonEnable() {
		// Enabled with white text only when both flags are true; otherwise it is disabled with
		// halfWhite text.
		if (isHavePhone && isHavePwd) {
			getView(R.id.login).setEnabled(true);
			((TextView) getView(R.id.login)).setTextColor(getResources().getColor(R.color.white));
		} else {
			getView(R.id.login).setEnabled(false);
			((TextView) getView(R.id.login)).setTextColor(getResources().getColor(R.color.halfWhite));
		}
	}

	private void checkAndLogin() {
		// The event is recorded before the request, so it counts attempts and not successes.
		YouMentUtil.statisticsEvent(this, "EventId_Login");
		String phoneNumber = ((ClearEditText) getView(R.id.login_phoneNumber)).getText().toString().trim();
		phoneNumber = PhoneUtil.getPhoneNumber(phoneNumber);
		String password = ((ClearEditText) getView(R.id.login_password)).getText().toString().trim();

		ApiRequestForLogin apiRequestForLogin = new ApiRequestForLogin(this, phoneNumber, password);
		apiRequestForLogin.isNeedLoading(true);
		apiRequestForLogin.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String msg) {
				UserInfoBean dataBean = apiRequestForLogin.getDataBean();
				// Only a true result from UserCache.setUserInfo moves on; false leaves the user on
				// this screen with a toast.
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

	/** 登录后刷新页面、初始化设备信息，非单纯登录时还要检查用户设置 */
	private void loginSuccessSetting(boolean isOnlyLogin) {
		// loginSuccess sends this broadcast again, so a full login sends the refresh twice.
		SeBroadcastManage.getInstance(This).mBroadcastForRefreshFragment.send();
		// The logId callback is empty, so the result of initDeviceInfo is not used here.
		PhoneDeviceInfo.initDeviceInfo(new DeviceInfoInter() {
			@Override
			public void getLogIdSuccess(String logId) {

			}
		});
		if (isOnlyLogin) {
			loginSuccess();
		} else {
			// A null or false result shows a toast and leaves the screen open, so the user can try
			// to log in again.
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

	/** 登录成功 */
	private void loginSuccess() {
		SeBroadcastManage.getInstance(This).mBroadcastForRefreshFragment.send();
		// RESULT_OK followed by finish is what triggers the IActivityCallback that the caller
		// registered.
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * @param isOnlyLogin  是否只是单纯的登录，然后返回登录成功
	 */
	public static void startActivityForResult(BaseActivity activity, boolean isOnlyLogin, IActivityCallback iActivityCallback) {
		// The flag travels as the "isOnlyLogin" extra that initData reads back.
		Intent intent = new Intent();
		intent.putExtra("isOnlyLogin", isOnlyLogin);
		activity.startActivityForResult(SwPasswordLoginActivity.class, intent, iActivityCallback);
	}

	/**
	 * Overload for callers based on SeBaseActivity; it builds the same intent.
	 */
	public static void startActivityForResult(SeBaseActivity activity, boolean isOnlyLogin, IActivityCallback iActivityCallback) {
		Intent intent = new Intent();
		intent.putExtra("isOnlyLogin", isOnlyLogin);
		activity.startActivityForResult(SwPasswordLoginActivity.class, intent, iActivityCallback);
	}

	/**
	 * Page id reported for statistics on this screen.
	 */
	@Override public String statisticsPageName() {
		return "PageId_Login";
	}

}
