/*
 * Result contract: onSuccess receives a typed result and onFailure receives a message.
 */
package com.elletra.sxll.http.callback;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(String info);
}
