// Stand-in for the AppsFlyer SDK's entry point. It contacts no server: sessions are only written
// to the Android log, and the AppsFlyer id is made locally, once per install.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * Ignores its arguments, so no conversion callback ever fires, unlike the SDK.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void subscribeForDeepLink(com.appsflyer.deeplink.DeepLinkListener listener) {
    }

    /**
     * Calls onSuccess at once; the SDK answers after its server request.
     */
    public void start(Context context, String devKey, com.appsflyer.attribution.AppsFlyerRequestListener listener) {
        Log.i(TAG, "Started; no attribution server is contacted");
        listener.onSuccess();
    }

    public void setCustomerIdAndLogSession(String customerId, Context context) {
        Log.i(TAG, "Session logged for customer user id " + customerId);
    }

    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new SecureRandom().nextLong());
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
