/*
 * Withdrawal screen. It loads the wallet balance, takes an amount and a choice of Alipay or
 * WeChat, checks them, and asks for confirmation. It then sends a MoneyBackRequest with
 * Factory.phone as the account. The checkbox listeners keep the payment field in step with the
 * choice. A successful withdrawal reloads the balance and clears the amount.
 */
package com.elletra.sxll.view.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.MoneyBackRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.WalletInfoResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;

public class RealizeActivity extends BaseActivity {

    @BindView(R.id.realize_account)
    EditText realizeAccount;

    @BindView(R.id.ll_wechat)
    LinearLayout wechatLL;

    @BindView(R.id.ll_alipay)
    LinearLayout alipayLL;

    @BindView(R.id.ck_wechat)
    CheckBox wechatCk;

    @BindView(R.id.ck_alipay)
    CheckBox alipayCk;

    // 1 = 支付宝， 2 = 微信
    private int payment;

    @BindView(R.id.crash)
    TextView crash;

    @BindView(R.id.et_realize_crash)
    EditText realizeCrashEt;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_realizate;
    }

    @Override
    protected void initView() {
        super.initView();

        // The account field is prefilled with the stored phone number.
        realizeAccount.setText(Factory.phone);

        // Tapping a row toggles its checkbox, which fires the checked-change listeners below.
        wechatLL.setOnClickListener(view -> {
            wechatCk.setChecked(!wechatCk.isChecked());
        });

        alipayLL.setOnClickListener(view -> {
            alipayCk.setChecked(!alipayCk.isChecked());
        });

        // Checking one box sets payment and unchecks the other. For example, checking Alipay sets
        // payment to 1 and unchecks WeChat, whose listener sees it unchecked and leaves payment
        // alone.
        alipayCk.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (alipayCk.isChecked()) {
                payment = 1;
                wechatCk.setChecked(false);
            }
        });

        wechatCk.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (wechatCk.isChecked()) {
                payment = 2;
                alipayCk.setChecked(false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getRemainMoney();
    }

    private void getRemainMoney() {
        // The HUD is local and captured by the callback. Each call, including the refresh after a
        // withdrawal, shows and dismisses its own HUD.
        KProgressHUD kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        HttpUtils.getAccountRemian(new CallbackImpl<WalletInfoResponse>() {
            @Override
            public void onFailure(String info) {
                kProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(WalletInfoResponse result) {
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    // The balance text changes only for a non-null, non-empty balance; otherwise
                    // the previous text stays.
                    if (result.getData() != null && !TextUtils.isEmpty(result.getData().getBalance())) {
                        crash.setText(result.getData().getBalance());
                    }
                }
                kProgressHUD.dismiss();
            }
        });
    }

    @OnClick(R.id.realize_now)
    void onRealizeNowClick() {
        // Checks run in order: empty, not a number, below 0.01, no platform. "abc" fails parsing
        // and "0.005" fails the minimum. The trimmed string, not the parsed value, is what gets
        // sent.
        String realizeCrash = realizeCrashEt.getText().toString().trim();
        if (TextUtils.isEmpty(realizeCrash)) {
            ToastUtil.showSingleToast("请输入您需要提现的金额.");
            return;
        }
        try {
            if (Double.parseDouble(realizeCrash) < 0.01) {
                ToastUtil.showSingleToast("提现金额不能小于1分.");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showSingleToast("请输入正确的提现金额.");
            return;
        }
        if (payment == 0) {
            ToastUtil.showSingleToast("请选择提现平台.");
            return;
        }

        // Turns the payment code into the platform label used in both the request and the dialog
        // text.
        String paymentStr = "";
        if (payment == 1) {
            paymentStr = "支付宝";
        }
        if (payment == 2) {
            paymentStr = "微信";
        }
        MoneyBackRequest request = new MoneyBackRequest();
        request.setAccount(Factory.phone);
        request.setAmount(realizeCrash);
        request.setPlantForm(paymentStr);

        String message = String.format("您确定要从钱包提现%s金额.", paymentStr);
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        customizeDialog.setTitle("钱包提现")
                .setMessage(message)
                .setPositiveButton("确定",
                        (dialog, which) -> {
                            // The request goes out only from the confirm button. The dialog closes
                            // at once without waiting for the response. Only onSuccess is
                            // overridden, so a failure shows no message here.
                            HttpUtils.getMoneyBack(request, new CallbackImpl<BaseResponseModel>() {
                                @Override
                                public void onSuccess(BaseResponseModel result) {
                                    super.onSuccess(result);
                                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                                        ToastUtil.showSingleToast("已提交申请，客服马上帮您处理。");
                                        getRemainMoney();
                                        realizeCrashEt.setText("");
                                    } else {
                                        ToastUtil.showSingleToast("提现申请失败，请稍后再试。");
                                    }
                                }
                            });
                            dialog.dismiss();
                        }
                )
                .setNegativeButton("取消",
                        (dialog, which) -> {
                            dialog.dismiss();
                        }).create().show();
    }

    @OnClick(R.id.realize_all)
    void onRealizeAllClick() {
        // Copies the balance text shown on screen into the amount field. Submitting it still goes
        // through the same checks.
        realizeCrashEt.setText(crash.getText());
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }
}
