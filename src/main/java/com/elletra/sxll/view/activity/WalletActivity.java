/*
 * Shows the wallet balance and links to the recharge, withdrawal and password-reset screens. The
 * balance is fetched in onResume, not initData, so it refreshes every time the screen returns to
 * the foreground, for example after coming back from recharging.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.WalletInfoResponse;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity {
  @BindView(R.id.balance_tv) TextView balanceTv;
  public static void start(Activity context) {
    context.startActivity(new Intent(context,WalletActivity.class));
  }

  @Override protected int getContentLayoutID() {
    return R.layout.activity_wallet;
  }

  @Override protected void initView() {
    super.initView();

  }

  @Override protected void initData() {
    super.initData();
  }
  /**
   * Updates balanceTv only when the return code equals REQUEST_SUCCESS and the balance string is
   * non-empty. On any other result the text already shown stays as it was.
   */
  private void requestData(){
    HttpUtils.getWalletInfo(new CallbackImpl<WalletInfoResponse>() {
      @Override public void onSuccess(WalletInfoResponse result) {
        if (result.getRetCode()==BaseResponseModel.REQUEST_SUCCESS){
          WalletInfoResponse.WalletInfoEntity data = result.getData ( );
          if (!TextUtils.isEmpty(data.getBalance())){
            balanceTv.setText(data.getBalance());
          }
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    requestData();
  }

  @OnClick(R.id.iv_back) void onBackClick() {
    finish();
  }

  /**
   * Bound to the recharge control and opens RechargeActivity; the method name does not match the
   * screen it opens.
   */
  @OnClick(R.id.recharge) void onConfirm() {
    startActivity (new Intent (this,RechargeActivity.class));
  }

  @OnClick(R.id.realization) void onRealization() {
    startActivity (new Intent (this,RealizeActivity.class));
  }

  @OnClick(R.id.reset_pwd) void onResetPwd() {
    startActivity (new Intent (this,ResetRechargePwdActivity.class));
  }
}
