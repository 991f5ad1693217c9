/*
 * Holds app-wide state: the logged-in user's token, phone, head shot, nickname, address and user
 * type as static fields mirrored in SPManager, plus one instance that owns a four-thread executor
 * and the Gson also used by the Retrofit converter. The fields are read from SPManager when the
 * class is first used. login overwrites memory and storage together, and logout clears storage and
 * resets the fields to empty strings and 0. getAPNType maps the active connection to a small
 * network-class code.
 */
package com.elletra.sxll.http;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elletra.sxll.common.MyApplication;
import com.elletra.sxll.domain.model.LoginAccout;
import com.elletra.sxll.util.SPManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Factory {
    private static final String TAG = Factory.class.getSimpleName();

    private static final Factory instance;

    public static String token;
    public static String phone;
    public static String userImage;
    public static String nickname;
    public static String address;
    public static int userType;

    static {
        // Runs once, on first use of Factory; keys that were never saved yield "" and 0, the same
        // values logout restores, so logged-out and never-logged-in look alike to readers.
        instance = new Factory();
        token = SPManager.getString("token", "");
        phone = SPManager.getString("phone", "");
        userImage = SPManager.getString("head_shot", "");
        nickname = SPManager.getString("nick_name", "");
        address = SPManager.getString("address", "");
        userType = SPManager.getInt("user_type", 0);

    }

    /**
     * Updates the static fields first, then persists the same six values under the keys the static
     * block reads back on the next start.
     */
    public static void login(LoginAccout accout) {
        token = accout.getToken();
        userImage = accout.getHeadshot();
        nickname = accout.getNickName();
        address = accout.getAddress();
        phone = accout.getPhone();
        userType = accout.getUserType();

        SPManager.put("token", accout.getToken());
        SPManager.put("phone", accout.getPhone());
        SPManager.put("head_shot", accout.getHeadshot());
        SPManager.put("nick_name", accout.getNickName());
        SPManager.put("address", accout.getAddress());
        SPManager.put("user_type", accout.getUserType());

    }

    public static void logout() {
        // Storage is cleared through SPManager.clear rather than key by key, then the fields get
        // the defaults the static block uses for missing keys.
        SPManager.clear();
        token = "";
        phone = "";
        userImage = "";
        nickname = "";
        address = "";
        userType = 0;
    }

    //提供一个全局的线程池
    private final Executor executor;
    private final Gson gson;

    private Factory() {
        // Every runOnAsync task shares these four worker threads; extra tasks wait in the queue
        // until a thread is free.
        this.executor = Executors.newFixedThreadPool(4);
        // Dates are read and written with a literal 'T' between date and time and three
        // millisecond digits; RetrofitManager decodes every response with this same Gson.
        this.gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").create();
    }

    public static Application app() {
        return MyApplication.getInstance();
    }

    public static void runOnAsync(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    public static Gson getGson() {
        return instance.gson;
    }

    /**
     * 获取当前的网络类型
     *
     * @return 返回0：无网络，返回1：WIFI，返回2：2G，返回3：3G，返回4：4G
     * 有些手机的其他网络模式显示不了
     * 如中国电信4G网络类型有EVDO_B、EHRPD、LTE
     * 中国移动3G网络类型有TD—SCDMA
     * 这还有一些AndroidSDK中没有的2G网络类型，如EDGE、CDMA、IDEN、GPRS模式
     */
    private static int getAPNType() {
        int netType = 0;
        Context context = MyApplication.getInstance();
        //获取手机所有连接管理对象
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        //获取NetworkInfo对象
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // No active network returns 0, Wi-Fi gives 1, and mobile subtypes give 4, 3 or 2; for
        // example LTE while not roaming gives 4.
        if (networkInfo == null) {
            return netType;
        }
        //判断是有无网络
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            //LTE判断是不是4G
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephony.isNetworkRoaming()) {
                netType = 4;
                //SDMA判断是否是3G
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    && !mTelephony.isNetworkRoaming()) {
                netType = 3;
                //判断2G网络
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                    && !mTelephony.isNetworkRoaming()) {
                netType = 2;
            } else {
                // Any mobile subtype not matched above also counts as 2.
                netType = 2;
            }
        }
        return netType;
    }
}
