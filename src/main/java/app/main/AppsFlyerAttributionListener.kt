/*
 * Receives AppsFlyer attribution callbacks, logs each one through the app's AppsFlyer logger, and
 * reports attribution and conversion failures to Crashlytics as exceptions. On conversion success
 * it keeps only keys listed in AttributionKeys.allowed, turns the values into strings, and sets
 * them as RevenueCat subscriber attributes. It then passes a few known keys to RevenueCat's
 * dedicated attribution setters.
 */
package app.main

import app.attribution.AttributionKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.appsflyer.AppsFlyerConversionListener
import com.revenuecat.purchases.Purchases
import com.callevel.videogen.App

class AppsFlyerAttributionListener(val app: App) : AppsFlyerConversionListener {

    override fun onAppOpenAttribution(data: Map<String, String>?) {
        app.appsflyerLogger.log("-- App Open Attribution: \n $data")
    }

    override fun onAttributionFailure(message: String?) {
        app.appsflyerLogger.log("-- Attribution failure: \n $message")
        val exception = Exception("AppsFlyer attribution failure, message: $message")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun onConversionDataFail(message: String?) {
        app.appsflyerLogger.log("-- Conversion Data Fail: \n $message")
        val exception = Exception("AppsFlyer conversion data fail, message: $message")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun onConversionDataSuccess(data: Map<String?, Any?>?) {
        app.appsflyerLogger.log("-- Conversion Data Success: \n $data")
        // Nothing is forwarded when Purchases is not configured or the data is null; the log line
        // above still runs in both cases.
        if (Purchases.isConfigured && data != null) {
            // Null keys are dropped here, so the !! in the next step cannot fail.
            val filteredData: Map<String?, Any?> = data.filterKeys { key ->
                key != null && key in AttributionKeys.allowed
            }

            // Values go through ?.toString(), so a null value stays null instead of becoming text;
            // for example {"campaign": 5} becomes {"campaign": "5"}.
            val stringAttributionData = filteredData.mapKeys { it.key!! }.mapValues { it.value?.toString() }

            Purchases.sharedInstance.setAttributes(stringAttributionData)

            // A case runs only if AttributionKeys.allowed let that key through. The RevenueCat
            // setter names differ from the source keys: adset goes to setCreative, af_channel to
            // setAd and af_status to setKeyword.
            stringAttributionData.forEach { (key, value) ->
                when (key) {
                    "media_source" -> {
                        Purchases.sharedInstance.setMediaSource(value)
                    }

                    "campaign" -> {
                        Purchases.sharedInstance.setCampaign(value)
                    }

                    "adgroup" -> {
                        Purchases.sharedInstance.setAdGroup(value)
                    }

                    "adset" -> {
                        Purchases.sharedInstance.setCreative(value)
                    }

                    "af_channel" -> {
                        Purchases.sharedInstance.setAd(value)
                    }

                    "af_status" -> {
                        Purchases.sharedInstance.setKeyword(value)
                    }
                }
            }
        }
    }
}
