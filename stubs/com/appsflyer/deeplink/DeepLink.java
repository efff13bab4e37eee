// Stand-in for the AppsFlyer SDK's resolved deep link: its parameters as a JSON object.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject values;

    public DeepLink(JSONObject values) {
        this.values = values;
    }

    public String getStringValue(String key) {
        return values.isNull(key) ? null : values.optString(key, null);
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
