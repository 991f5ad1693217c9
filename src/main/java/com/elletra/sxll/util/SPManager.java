/*
 * Keeps the logged-in account's fields and a few flags in one private SharedPreferences file named
 * "account". putAccount writes each field through the guarded put overloads, the getters read it
 * back, and clear removes the stored keys one by one. Every method reopens the same file through
 * the application instance, so all of them share the same stored values.
 */
package com.elletra.sxll.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elletra.sxll.common.MyApplication;
import com.elletra.sxll.domain.model.LoginAccout;

public class SPManager {

    /**
     * Key names for the account fields. TEACHER_QUALIFICATION is not written by putAccount, but
     * clear removes it.
     */
    public static class AccountKey {
        public static final String TOKEN = "token";
        public static final String ADDRESS = "address";
        public static final String CITY = "city";
        public static final String DISTRICT = "district";
        public static final String HEAD_SHOT = "head_shot";
        public static final String LAST_LOGIN_TIME = "last_login_time";
        public static final String NICK_NAME = "nick_name";
        public static final String PHONE = "phone";
        public static final String PROVINCE = "province";
        public static final String USER_TYPE = "user_type";
        public static final String ACCOUNT_TYPE = "account_type";

        public static final String TEACHER_QUALIFICATION = "teacher-qualification";
    }

    /**
     * Key that clear also removes on logout.
     */
    public static class OrderKey {
        public static final String SUCCESS_ORDER = "success_order";
    }

    public static class TeacherQualificationKey {
        public static final String QUA_TEACHER_STATE = "qua-teacher-state";
    }

    /**
     * The same name and mode are used on every call, so all reads and writes go to one file.
     */
    private static SharedPreferences getSP() {
        return MyApplication.getInstance().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * Nothing is written for an empty key or a null value, so any value already stored under the
     * key stays. In putAccount, a null account field therefore keeps the previous login's value.
     */
    public static void put(String key, String value) {
        SharedPreferences sp = getSP();
        SharedPreferences.Editor edit = sp.edit();
        if (!TextUtils.isEmpty(key) && value != null) {
            edit.putString(key, value);
            edit.apply();
        }
    }

    /**
     * Only the key is checked here, because an int cannot be null.
     */
    public static void put(String key, int value) {
        SharedPreferences sp = getSP();
        SharedPreferences.Editor edit = sp.edit();
        if (!TextUtils.isEmpty(key)) {
            edit.putInt(key, value);
            edit.apply();
        }
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type, such
     * as a string written by the String overload.
     */
    public static int getInt(String key, int defValue) {
        return getSP().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    /**
     * accountType is written with the int overload, so it must be read back with getInt, not
     * getString.
     */
    public static void putAccount(LoginAccout account, int accountType) {
        put(AccountKey.ADDRESS, account.getAddress());
        put(AccountKey.TOKEN, account.getToken());
        put(AccountKey.CITY, account.getCity());
        put(AccountKey.DISTRICT, account.getDistrict());
        put(AccountKey.HEAD_SHOT, account.getHeadshot());
        put(AccountKey.LAST_LOGIN_TIME, account.getLastLoginTime());
        put(AccountKey.NICK_NAME, account.getNickName());
        put(AccountKey.PHONE, account.getPhone());
        put(AccountKey.PROVINCE, account.getProvince());
        put(AccountKey.USER_TYPE, account.getUserType());
        put(AccountKey.ACCOUNT_TYPE, accountType);
    }

    /**
     * Each key is removed with its own edit and apply, and only when it is present. Keys not
     * listed here survive clear.
     */
    public static void clear() {
        if (getSP().contains(AccountKey.TOKEN))
            getSP().edit().remove(AccountKey.TOKEN).apply();
        if (getSP().contains(AccountKey.ADDRESS))
            getSP().edit().remove(AccountKey.ADDRESS).apply();
        if (getSP().contains(AccountKey.CITY))
            getSP().edit().remove(AccountKey.CITY).apply();
        if (getSP().contains(AccountKey.DISTRICT))
            getSP().edit().remove(AccountKey.DISTRICT).apply();
        if (getSP().contains(AccountKey.HEAD_SHOT))
            getSP().edit().remove(AccountKey.HEAD_SHOT).apply();
        if (getSP().contains(AccountKey.LAST_LOGIN_TIME))
            getSP().edit().remove(AccountKey.LAST_LOGIN_TIME).apply();
        if (getSP().contains(AccountKey.NICK_NAME))
            getSP().edit().remove(AccountKey.NICK_NAME).apply();
        if (getSP().contains(AccountKey.PHONE))
            getSP().edit().remove(AccountKey.PHONE).apply();
        if (getSP().contains(AccountKey.PROVINCE))
            getSP().edit().remove(AccountKey.PROVINCE).apply();
        if (getSP().contains(AccountKey.USER_TYPE))
            getSP().edit().remove(AccountKey.USER_TYPE).apply();
        if (getSP().contains(AccountKey.ACCOUNT_TYPE))
            getSP().edit().remove(AccountKey.ACCOUNT_TYPE).apply();
        if(getSP().contains(AccountKey.TEACHER_QUALIFICATION))
            getSP().edit().remove(AccountKey.TEACHER_QUALIFICATION).apply();
        if(getSP().contains(OrderKey.SUCCESS_ORDER))
            getSP().edit().remove(OrderKey.SUCCESS_ORDER).apply();
        if(getSP().contains(AccountKey.TOKEN))
            getSP().edit().remove(AccountKey.TOKEN).apply();
        if(getSP().contains(TeacherQualificationKey.QUA_TEACHER_STATE))
            getSP().edit().remove(TeacherQualificationKey.QUA_TEACHER_STATE).apply();
    }

}
