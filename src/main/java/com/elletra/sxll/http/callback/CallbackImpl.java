/*
 * Default callback: success is ignored, and any failure shows one fixed network-error toast.
 */
package com.elletra.sxll.http.callback;

import com.elletra.sxll.util.ToastUtil;

public class CallbackImpl<T> implements Callback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFailure(String info) {
        ToastUtil.showSingleToast("您的网络已经爆炸（。－_－。）");
    }
}
