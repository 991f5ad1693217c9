// Stand-in for the PersistentCookieJar library: an okhttp3 CookieJar whose cookies can be wiped.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    void clear();
}
