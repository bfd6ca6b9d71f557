/*
 * Adapts the base login fragment with its own layout and colors. It inflates fg_login_new with the
 * login title and fills both the account and phone fields with the saved account. It recolors
 * controls in its overrides of the hooks for fetch-code state, login-mode choice and input
 * changes. onInputChanged reads inherited flags to decide whether the login button looks active:
 * the name and password flags in account mode, the phone and code flags otherwise. startLoginPage
 * opens this fragment inside AC_Login and sets an application-wide flag, so repeat calls do
 * nothing while it stays true.
 */
package com.garrarel.lottery.activity.my.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_ui.AC_Login;
import com.garrarel.lottery.R;
import com.garrarel.lottery.application.LotteryApplication;

//新登录界面
public class FG_Login_New extends FG_Login {
    @Override
    protected View createContentView(ViewGroup container) {
        View view = bindView(R.layout.fg_login_new, container);
        // The inflated layout is passed to addChildView together with the login string, and that
        // result becomes the content view.
        return addChildView(view, getResources().getString(R.string.login));
    }

    @Override
    protected void initView() {
        // The screen starts with the inactive button look (loginbts, color_03) and the account tab
        // highlighted, before any input is checked.
        login.setBackgroundResource(R.drawable.loginbts);
        login.setTextColor(getResources().getColor(R.color.color_03));
        tv_account_login.setTextColor(getResources().getColor(R.color.color_01));
        tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_03));
        // The empty default leaves both fields untouched when no account was saved. Otherwise the
        // same saved value goes into both the account field and the phone field.
        String name = appSharedPreferences.getString("LOGIN_ACCOUNT", "");
        if (!TextUtils.isEmpty(name))
            et_login_name.setText(name);
        if (!TextUtils.isEmpty(name))
            et_phone.setText(name);
        // Puts the cursor after any prefilled account text.
        AppUtil.moveCursorToEnd(et_login_name);

        String val = getResources().getString(R.string.service_phone_code_hint);
        tv_no_pwd_login_hint.setText(val);
        setupThirdLoginButtons();
    }

    @Override
    protected void setFetchCodeEnabled(boolean enabled) {
        // The enabled state and the text color change together: color_02 when enabled, color_03
        // when disabled.
        if (enabled) {
            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_02));
        } else {
            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    @Override
    protected void setLoginTypeSelected(boolean useAccountLogin) {
        // Highlights the chosen tab with color_01 and dims the other with color_03, then lets
        // switchLoginMode change the form.
        if (useAccountLogin) {
            tv_account_login.setTextColor(getResources().getColor(R.color.color_01));
            tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_03));
            switchLoginMode(true);
        } else {
            tv_account_login.setTextColor(getResources().getColor(R.color.color_03));
            tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_01));
            switchLoginMode(false);
        }
    }

    @Override
    protected void onInputChanged() {
        // Example: in phone mode with hasPhone true and hasPhoneCode false, the else branch
        // applies loginbts and color_03. Once both are true, it applies loginbt and color_05.
        if (accountLoginMode) {
            if (hasAccountName && hasPassword) {
                login.setBackgroundResource(R.drawable.loginbt);
                login.setTextColor(getResources().getColor(R.color.color_05));
            } else {
                login.setBackgroundResource(R.drawable.loginbts);
                login.setTextColor(getResources().getColor(R.color.color_03));
            }
        } else {
            if (hasPhone && hasPhoneCode) {
                login.setBackgroundResource(R.drawable.loginbt);
                login.setTextColor(getResources().getColor(R.color.color_05));
            } else {
                login.setBackgroundResource(R.drawable.loginbts);
                login.setTextColor(getResources().getColor(R.color.color_03));
            }
        }
    }

    public static void startLoginPage(Context context) {
        // Proceeds only while isInBackground is false. Setting it to true after startActivity
        // makes later calls do nothing until it is set to false again.
        if (!LotteryApplication.getInstance().isInBackground()) {
            Bundle bundle = new Bundle();
            bundle.putString("fgName", "");
            bundle.putString("fgTitle", "");
            Intent intent = AC_Login.createIntent(context, FG_Login_New.class.getName(), context.getResources().getString(R.string.login), bundle, AC_Login.class);
            // NEW_TASK lets a context that is not an activity start this intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            context.startActivity(intent);
            LotteryApplication.getInstance().setInBackground(true);//登录窗口的开关标记，用于防止多次预先请求登录窗口
        }
    }
}
