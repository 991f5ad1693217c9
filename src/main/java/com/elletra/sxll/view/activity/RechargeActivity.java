/*
 * Collects a recharge amount and a payment method, then starts a wallet top-up through either
 * Alipay or WeChat Pay. Listeners set in initView keep the two checkboxes mutually exclusive. The
 * click handler validates the amount, records the method in payment, launches the matching server
 * request and shows a progress indicator. Each request callback dismisses that indicator. The
 * Alipay path passes the server's order string to PayHelper.alipay, while the WeChat path
 * re-serializes the returned pay data for PayHelper.wechat, which initData prepares by registering
 * this activity.
 */
package com.elletra.sxll.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.WalletRechargeRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.PayInfoResponse;
import com.elletra.sxll.domain.response.WXPayResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.PayHelper;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RechargeActivity extends BaseActivity {

    /**
     * -1 means no method is chosen, 0 is Alipay and 1 is WeChat; payByAlipay reads this field, so
     * it must be set before that call.
     */
    private int payment = -1;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ck_alipay)
    CheckBox alipayCk;
    @BindView(R.id.balance_et)
    EditText balanceEt;
    @BindView(R.id.ll_alipay)
    LinearLayout alipayLL;
    @BindView(R.id.ll_wechat)
    LinearLayout weChatLL;
    @BindView(R.id.ck_wechat)
    CheckBox wechatCk;

    private KProgressHUD mKProgressHUD;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping either row toggles its checkbox, which in turn fires the exclusivity listeners
        // below.
        weChatLL.setOnClickListener(view -> wechatCk.setChecked(!wechatCk.isChecked()));
        alipayLL.setOnClickListener(view -> alipayCk.setChecked(!alipayCk.isChecked()));
        // Each checkbox sets the other to its opposite, so after any change exactly one is
        // checked; setting a box to the value it already holds fires no listener, which ends the
        // chain.
        wechatCk.setOnCheckedChangeListener((compoundButton, isChecked) -> alipayCk.setChecked(!isChecked));
        alipayCk.setOnCheckedChangeListener((compoundButton, isChecked) -> wechatCk.setChecked(!isChecked));
    }

    @Override
    protected void initData() {
        super.initData();
        PayHelper.RegisterWechatPay(RechargeActivity.this);
    }

    @OnClick(R.id.recharge_now)
    void onRechargeNowClick(View v) {
        String balanceText = balanceEt.getText().toString().trim();

        // The text is trimmed before this check, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(balanceText)) {
            ToastUtil.showSingleToast("请输入充值金额.");
            return;
        }
        try {
            // A parse failure here returns early, so the later parse cannot throw; for example
            // "0.005" is rejected while "0.01" passes.
            if (Double.parseDouble(balanceText) < 0.01) {
                ToastUtil.showSingleToast("充值金额不能小于1分.");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showSingleToast("请输入正确的充值金额.");
            return;
        }

        double money = Double.parseDouble(balanceText)*100;
        if (money < 1)
            ToastUtil.showSingleToast("请输入金额大于分");
        if (alipayCk.isChecked()) {
            payment = 0;
            // Alipay receives the amount exactly as typed, in yuan, for example "12.5".
            payByAlipay(balanceText);

        }
        if (wechatCk.isChecked()) {
            // Example: "12.345" moves to 1234.5 and rounds half-up to "1235", and "0.01" becomes
            // "1"; BigDecimal works on the decimal text exactly, where double arithmetic would
            // not.
            payment = 1;
            // 微信按整数分下单
            payByWechat(new BigDecimal(balanceText).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
        }

        // Still -1 only when neither box is checked; otherwise the indicator is shown and the
        // input cleared while the request runs.
        if (payment == -1) {
            ToastUtil.showSingleToast("请选择支付方式.");
        } else {
            mKProgressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在支付，请耐心等待..")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            balanceEt.setText("");
        }
    }

    // 支付宝支付
    private void payByAlipay(String money ){
        // payment is 0 at this point, so the request is tagged as Alipay.
        WalletRechargeRequest request = new WalletRechargeRequest();
        request.setPayment(String.valueOf(payment));
        request.setPrice(money);

        HttpUtils.rechargeWallet(request, new CallbackImpl<PayInfoResponse>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);

                mKProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(PayInfoResponse result) {
                super.onSuccess(result);

                // A reply can arrive through onSuccess yet carry a failure code; that case shows
                // the server's message and stops before any payment starts.
                if (result.getRetCode() != BaseResponseModel.REQUEST_SUCCESS) {
                    ToastUtil.showSingleToast(result.getRetMsg());
                    mKProgressHUD.dismiss();
                    return;
                }
                PayInfoResponse.OrderInfoEntity data = result.getData();
                String orderInfo = data.getOrderString();


                // The result listener is empty, and the indicator is dismissed right after this
                // call starts the payment, not when the payment completes.
                PayHelper.alipay(RechargeActivity.this, orderInfo,
                        new PayHelper.OnPayResultListener() {
                            @Override
                            public void onPaySuccess(String msg) {}

                            @Override
                            public void onPayFailure(String msg) {}
                        });

                mKProgressHUD.dismiss();
            }
        });
    }
    private void payByWechat(String money){

      HttpUtils.rechargeWalletByWechat(money, new CallbackImpl<WXPayResponse>() {
          @Override
          public void onFailure(String info) {
              super.onFailure(info);
              mKProgressHUD.dismiss();
          }

          @Override
          public void onSuccess(WXPayResponse result) {
              super.onSuccess(result);
           if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS){
               // The pay data is turned back into JSON because PayHelper.wechat takes a JSON
               // string.
               String payJson = Factory.getGson().toJson(result.getData(), WXPayResponse.PayEntity.class);
               try {
                   // Any exception while launching is caught here, so the dismiss below still
                   // runs.
                   PayHelper.wechat(payJson);
               } catch (Exception e) {
                   e.printStackTrace();
                   ToastUtil.showSingleToast("微信支付启动失败.");
               }
           } else {
               ToastUtil.showSingleToast(result.getRetMsg());
           }
              // Runs after both the success and error-code branches of a reply.
              mKProgressHUD.dismiss();
          }


      });


    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }
}
