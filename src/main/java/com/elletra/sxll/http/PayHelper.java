/*
 * Starts payments through two SDKs. For WeChat, RegisterWechatPay must run first to create and
 * register the shared static api; wechat then copies seven keys from the server's JSON into a
 * PayReq and sends it through that api. For Alipay, alipay runs the blocking PayTask on a new
 * thread and posts the result back to the main thread for the listener.
 */
package com.elletra.sxll.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 微信、支付宝支付
 */
public class PayHelper {

    /**
     * 与WXPayEntryActivity中的id相同
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set only by RegisterWechatPay; calling wechat before it throws NullPointerException.
     */
    private static IWXAPI api;

    /**
     * 将应用注册到微信，发起微信支付前调用
     */
    public static void RegisterWechatPay(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, false);
        api.registerApp(APP_ID);
    }

    /**
     * @param json 服务器返回的支付参数(WXPayResponse.PayEntity)
     */
    public static void wechat(String json) throws JSONException {
        // A missing key makes getString throw JSONException, so the request is sent only when all
        // seven keys are present.
        JSONObject object = new JSONObject(json);
        PayReq req = new PayReq();
        req.appId = object.getString("appid");
        req.partnerId = object.getString("partnerid");
        req.prepayId = object.getString("prepayid");
        req.packageValue = object.getString("package");
        req.nonceStr = object.getString("noncestr");
        req.timeStamp = object.getString("timestamp");
        req.sign = object.getString("sign");
        api.sendReq(req);
    }

    /**
     * 支付宝支付，在子线程中调起，结果回到主线程
     */
    public static void alipay(final Activity activity, final String orderInfo, final OnPayResultListener listener) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Posting to the main looper means both listener callbacks run on the UI thread and
            // may touch views.
            new Handler(Looper.getMainLooper()).post(() -> {
                // resultStatus为9000代表支付成功
                if ("9000".equals(result.get("resultStatus"))) {
                    listener.onPaySuccess(result.get("memo"));
                } else {
                    listener.onPayFailure(result.get("memo"));
                }
            });
        }).start();
    }

    public interface OnPayResultListener {
        void onPaySuccess(String info);

        void onPayFailure(String info);
    }
}
