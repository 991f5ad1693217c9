/*
 * Hosts the four main tabs in one container and switches the shown fragment when a child of the
 * bottom navigation group is tapped. The tapped child's index in that group picks both the
 * fragment from the list and the tab state, so the group's children and the list must stay in the
 * same order. Tabs at index 2 and above first ask the server whether the user is logged in, and
 * switch only on a positive answer. A back press is caught once and exits only when repeated
 * within three seconds.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elletra.sxll.R;
import com.elletra.sxll.domain.request.CheckPayPwdResponse;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;
import com.elletra.sxll.util.UiUtil;
import com.elletra.sxll.view.fragment.ActiveFragment;
import com.elletra.sxll.view.fragment.HomeFragment;
import com.elletra.sxll.view.fragment.MyFragment;
import com.elletra.sxll.view.fragment.TeachFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private String[] titles = new String[]{"首页", "活动", "教育", "我的"};
    private List<Fragment> fragments;
    private TextView titleText;
    ViewGroup bottomNavControl;
    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * is always caught.
     */
    private long currentMillions;

    public static void start(Activity context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    private View.OnClickListener bottomNavClicker = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The index is final so that the asynchronous login callback below can still use it
            // after onClick returns.
            final int i = bottomNavControl.indexOfChild(v);
            // tabs from index 2 on need a logged-in user
            if (i >= 2) {
                checkLoginState(new LoginState() {
                    @Override
                    public void isLoginState(boolean isLogin) {
                        if (isLogin) {
                            updateUi(i);
                            switchFragment(i);
                        } else {
                            // Declining just closes the dialog; accepting opens the login screen.
                            // Either way the current tab stays as it was.
                            new AlertDialog.Builder(MainActivity.this).setTitle("温馨提示").setMessage("您还未登录，登录后才可以去上课。")
                                    .setNegativeButton("暂不登录", (dialogInterface, j) -> {
                                    }).setPositiveButton("去登录", (dialogInterface, j) -> {
                                        LoginActivity.start(MainActivity.this);
                                    }).create().show();
                        }
                    }
                });

            } else {
                updateUi(i);
                switchFragment(i);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        HomeFragment home = new HomeFragment();
        ActiveFragment active = new ActiveFragment();
        TeachFragment teach = new TeachFragment();
        MyFragment my = new MyFragment();

        fragments = new ArrayList<>();
        fragments.add(home);
        fragments.add(active);
        fragments.add(teach);
        fragments.add(my);

        findViews();
        for (int i = 0; i < bottomNavControl.getChildCount(); i++) {
            View child = bottomNavControl.getChildAt(i);
            child.setOnClickListener(bottomNavClicker);
        }

        // Acts as a tap on the first tab so that the home fragment and the tab state are set up;
        // index 0 skips the login check.
        bottomNavClicker.onClick(bottomNavControl.getChildAt(0));
    }

    private void findViews() {
        bottomNavControl = findViewById(R.id.bottom_nav_control);
    }

    /**
     * 切换fragment
     */
    final void switchFragment(int index) {
        // Each call replaces the container with the same fragment instance from the list. No back
        // stack is added, so the back key never undoes a tab switch. The login check may answer
        // after the state was saved, so the switch is allowed to miss the saved state.
        Fragment fragment = fragments.get(index);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lay_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Reports the result asynchronously through the given callback. Ret code -104 is passed on as
     * false and the success code as true; any other code calls back neither way, so the tap has no
     * effect. A failed request counts as logged out.
     */
    final void checkLoginState(final LoginState isLoginStateImpl) {
        HttpUtils.checkPayPwd(new CallbackImpl<CheckPayPwdResponse>() {
            @Override
            public void onSuccess(CheckPayPwdResponse result) {
                super.onSuccess(result);
                if (result.getRetCode() == -104) {
                    isLoginStateImpl.isLoginState(false);
                } else if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    isLoginStateImpl.isLoginState(true);
                }
            }

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                isLoginStateImpl.isLoginState(false);
            }
        });
    }

    /**
     * Passes false for the selected index and true for every other child, so the current tab is
     * shown as disabled.
     */
    final void updateUi(int index) {
        for (int i = 0; i < bottomNavControl.getChildCount(); i++) {
            UiUtil.setEnable(bottomNavControl.getChildAt(i), index != i);
        }
    }

    interface LoginState {
        void isLoginState(boolean isLogin);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // Example: presses at 10000 and 11500 ms differ by 1500, so the second falls through
            // to the default handling and leaves. Presses 3500 ms apart show the prompt again and
            // restart the window.
            if (now - currentMillions >= 3000) {
                ToastUtil.showSingleToast("再按一次退出.");
                currentMillions = now;
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
