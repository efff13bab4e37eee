// Stand-in for the AppsFlyer SDK's listener of resolved deep links.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
