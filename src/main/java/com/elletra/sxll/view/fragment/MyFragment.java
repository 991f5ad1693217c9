/*
 * Shows the signed-in user's profile page: an avatar and nickname read from Factory's static
 * fields, a lesson switch that is always set on, and rows that open other activities. The base
 * Fragment inflates the layout named by getLayoutResId, and MyFragment_ViewBinding fills the
 * annotated fields and routes clicks to the handler methods. initWidget and onResume both copy the
 * avatar, nickname and switch state from Factory, so values that change while another screen is in
 * front appear on return. The wallet row asks the server about the withdrawal password before
 * choosing a screen, and logout clears local state and closes the host activity.
 */
package com.elletra.sxll.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.Fragment;
import com.elletra.sxll.domain.request.CheckPayPwdResponse;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.glide.GlideApp;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;
import com.elletra.sxll.view.activity.AboutUsActivity;
import com.elletra.sxll.view.activity.HelpActivity;
import com.elletra.sxll.view.activity.LoginActivity;
import com.elletra.sxll.view.activity.MyLessonActivity;
import com.elletra.sxll.view.activity.PersonDetailActivity;
import com.elletra.sxll.view.activity.RechargePwdActivity;
import com.elletra.sxll.view.activity.WalletActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends Fragment {
    /**
     * Assigned by MyFragment_ViewBinding's constructor and set back to null by its unbind, so
     * these fields are only usable between those two calls.
     */
    @BindView(R.id.user_image) CircleImageView userImage;
    @BindView(R.id.nick_name) TextView nickName;
    @BindView(R.id.switch_lesson) Switch lessonSwitch;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Passing this ties the Glide request to the fragment's lifecycle. Unlike onResume, this
        // load sets no placeholder.
        GlideApp.with(this)
                .load(Factory.userImage)
                .centerCrop()
                .into(userImage);
        nickName.setText(Factory.nickname);
        // The switch is checked unconditionally and no listener is set on it in this class.
        lessonSwitch.setChecked(true);
    }

    @OnClick(R.id.user_image) void onUserImageClick() {
        startActivity(new Intent(getActivity(), PersonDetailActivity.class));
    }

    @OnClick(R.id.wallet) void onWalletClick() {
        HttpUtils.checkPayPwd(new CallbackImpl<CheckPayPwdResponse>() {
            @Override
            public void onSuccess(CheckPayPwdResponse result) {
                super.onSuccess(result);
                // Returns without any message when data is null or the code is not success. A data
                // string other than the two values checked below also leaves the screen unchanged.
                if( result.getData() == null || result.getRetCode() != BaseResponseModel.REQUEST_SUCCESS) return;
                if(result.getData().equals("-10086")) { // 未设置提现密码，则跳转设置提现密码Activity
                    startActivity(new Intent(getActivity(), RechargePwdActivity.class));
                } else if (result.getData().equals("1")) { // 已设置提现密码，则跳转钱包账户Activity
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                }
            }
        });

    }

    @OnClick(R.id.my_lesson) void onMyLessonClick() {
        startActivity(new Intent(getActivity(), MyLessonActivity.class));
    }

    @OnClick(R.id.lesson_remind) void onLessonRemindClick(View view) {
    }

    @OnClick(R.id.help) void onHelpClick() {
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    @OnClick(R.id.about_us) void onAboutUsClick() {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    /**
     * The login screen opens, local state is cleared by Factory.logout() and the host activity
     * finishes at once, without waiting for the server.
     */
    @OnClick(R.id.logout) void onLogoutClick() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        HttpUtils.logout(new CallbackImpl<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel result) {
                super.onSuccess(result);
                // Only a success code shows the toast, which can arrive after the host activity
                // has already finished.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    ToastUtil.showSingleToast("账号已经登出.");
                }
            }
        });
        Factory.logout();
        getActivity().finish();
    }

    @Override
    public void onResume() {
        // Reloading here makes the avatar and nickname follow any change to Factory.userImage or
        // Factory.nickname made while this fragment was paused.
        super.onResume();
        GlideApp.with(this)
                .load(Factory.userImage)
                .placeholder(R.drawable.userimage_placeholder)
                .centerCrop()
                .into(userImage);
        nickName.setText(Factory.nickname);
        lessonSwitch.setChecked(true);
    }
}
