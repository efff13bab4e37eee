/*
 * Strips every key that is not on an allowed list from outgoing Bundles and marks each filtered
 * Bundle with "pm" set to "1". loadAllowedParams fills allowedParams from the app settings array,
 * or from the built-in set when that array is missing, empty or unreadable, and filterParams reads
 * it. Until a load stores a set, filterParams leaves bundles untouched. Both methods are gated by
 * BelveRa.isShielded and send any Throwable to BelveRa.report instead of throwing.
 */
package sdk.redaction

import android.os.Bundle
import app.belvera.BelveRa
import app.notify.AppInfo
import org.json.JSONArray
import common.AppSettingsManager

/**
 * Filters outgoing [Bundle] parameters against the allowed-param list.
 */
object BundleFilter {

    @JvmField
    var enabled: Boolean = false

    /**
     * Null until loadAllowedParams stores a set; while it is null, filterParams returns without
     * changing the bundle.
     */
    private var allowedParams: HashSet<String>? = null

    private val defaultAllowedParams: HashSet<String> by lazy {
        hashSetOf(
            "cp", "d_id", "engagement_time_msec", "ep.key", "file_extension",
            "file_name", "firebase_screen", "link_domain", "pay_record",
            "pc", "pp", "session_engaged", "start_date", "subscription_tier", "transaction_id",
            "screen_name", "paywall_style", "screen_orientation", "previous_screen_name",
            "paywall", "currency", "paywall_id", "re",
            "ep.onboarding_flow_id", "item_id", "placement_id",
        )
    }

    @JvmStatic
    fun filterParams(bundle: Bundle?) {
        if (BelveRa.isShielded(BundleFilter::class.java)) return
        try {
            if (!enabled || bundle == null || bundle.isEmpty) return
            if (allowedParams == null) return

            // Keys are collected into a list first, so removal does not modify keySet while it is
            // being iterated. Example: with keys item_id and email, only email is removed.
            val keysToRemove = bundle.keySet().filter { !allowedParams!!.contains(it) }
            for (key in keysToRemove) bundle.remove(key)
            // Added after filtering, so "pm" stays in the bundle even though it is not in the
            // default list.
            bundle.putString("pm", "1")
        } catch (t: Throwable) {
            BelveRa.report(t, BundleFilter::class.java)
        }
    }

    fun loadAllowedParams() {
        if (BelveRa.isShielded(this)) return
        try {
            val appId = AppInfo.getAppId()
            // When settings are missing the method returns here, and allowedParams keeps whatever
            // it held before.
            val appSettings = AppSettingsManager.getAppSettings(appId, false) ?: return

            val paramsArray: JSONArray? = appSettings.allowedParamsArray
            // An empty or unreadable settings array yields null, which selects the default set
            // below.
            val result: HashSet<String>? = when {
                BelveRa.isShielded(this) || paramsArray == null -> null
                else -> try {
                    if (paramsArray.length() == 0) {
                        null
                    } else {
                        HashSet<String>().apply {
                            val n = paramsArray.length()
                            for (i in 0 until n) {
                                add(paramsArray.getString(i))
                            }
                        }
                    }
                } catch (e: Throwable) {
                    BelveRa.report(e, this)
                    null
                }
            }

            // Falls back to the built-in set when settings provide none
            allowedParams = result ?: if (BelveRa.isShielded(this)) {
                null
            } else {
                try {
                    defaultAllowedParams
                } catch (e: Throwable) {
                    BelveRa.report(e, this)
                    null
                }
            }
        } catch (t: Throwable) {
            BelveRa.report(t, this)
        }
    }
}
