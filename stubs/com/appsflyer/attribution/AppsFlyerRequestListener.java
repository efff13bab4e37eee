// Stand-in for the AppsFlyer SDK's listener of the outcome of a request to AppsFlyer.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDescription);
}
