/*
 * Lets the user edit their nickname. The screen shows a title and the current name passed in as
 * intent extras, and on confirm it sends the trimmed text through HttpUtils.updateUserInfo. The
 * callback decides whether the screen closes, so the result intent is built before the request and
 * captured by the callback.
 */
package com.elletra.sxll.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.UserInfoRequset;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;

public class EditActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.user_name_et)
    EditText userNameEt;

    /**
     * Result code sent back with the "name" extra after a successful update.
     */
    private static final int RESULT_CODE_EDIT_NAME = 1000;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String userName = intent.getStringExtra("user_name");
        titleTv.setText(title);
        userNameEt.setText(userName);
        // Places the cursor after the existing text; the "user_name" extra must be present,
        // because its length is read directly.
        userNameEt.setSelection(userName.length());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.confirm_btn)
    void onConfirmClick() {
        // Trimming means leading and trailing spaces are never sent or returned; an empty name is
        // still sent.
        String nickName = userNameEt.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("name", nickName);

        UserInfoRequset requset = new UserInfoRequset();
        requset.setNickName(nickName);
        HttpUtils.updateUserInfo(requset, new CallbackImpl<BaseResponseModel>() {
            @Override
            public void onFailure(String info) {
                // Failure handling is left to the base callback, and nothing here changes the
                // screen.
                super.onFailure(info);
            }

            @Override
            public void onSuccess(BaseResponseModel result) {
                super.onSuccess(result);
                // The shared nickname changes, the new name is returned (result code 1000), and
                // the screen closes, only once the update succeeds. On failure the screen stays
                // open.
                if (result.getRetCode() != BaseResponseModel.REQUEST_SUCCESS) {
                    ToastUtil.showSingleToast(result.getRetMsg());
                    return;
                }
                Factory.nickname = nickName;
                setResult(RESULT_CODE_EDIT_NAME, intent);
                EditActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.back)
    void onBackClick() {
        finish();
    }
}
