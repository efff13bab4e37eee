// Stand-in for RevenueCat's Purchases SDK entry point. There is no store and no RevenueCat server
// here: it answers as for a user who has bought nothing (no entitlements, a purchase does not go
// through, a sync finds nothing). Offerings come from offerings.json beside this file on the class
// path. A test may put a subclass into sharedInstance that answers otherwise.
package com.revenuecat.purchases

import android.util.Log
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

open class Purchases protected constructor(val appUserID: String) {

    /**
     * Here both this and setAttribute only write to the log and keep nothing. RevenueCat collects
     * the device identifiers and stores the subscriber attributes, then syncs them with its
     * backend.
     */
    fun collectDeviceIdentifiers() = log(LogLevel.DEBUG, "Collecting device identifiers")

    fun setAppsflyerID(appsflyerID: String?) = setAttribute("\$appsflyerId", appsflyerID)

    fun setPushToken(fcmToken: String?) = setAttribute("\$fcmTokens", fcmToken)

    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) =
        setAttribute("\$firebaseAppInstanceId", firebaseAppInstanceID)

    fun setAttributes(attributes: Map<String, String?>) = attributes.forEach { (key, value) -> setAttribute(key, value) }

    fun setMediaSource(mediaSource: String?) = setAttribute("\$mediaSource", mediaSource)

    fun setCampaign(campaign: String?) = setAttribute("\$campaign", campaign)

    fun setAdGroup(adGroup: String?) = setAttribute("\$adGroup", adGroup)

    fun setCreative(creative: String?) = setAttribute("\$creative", creative)

    fun setAd(ad: String?) = setAttribute("\$ad", ad)

    fun setKeyword(keyword: String?) = setAttribute("\$keyword", keyword)

    open fun getOfferings(callback: ReceiveOfferingsCallback) {
        storeOfferings.fold(
            onSuccess = { callback.onReceived(it) },
            onFailure = { callback.onError(PurchasesError(PurchasesErrorCode.ConfigurationError, it.message)) },
        )
    }

    // Nothing has been bought with this user: no entitlements at all.
    open fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(CustomerInfo(EntitlementInfos(emptyMap())))
    }

    // There are no store purchases to send, so a sync ends with the customer info as it is.
    open fun syncPurchases(listener: SyncPurchasesCallback? = null) {
        getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                listener?.onSuccess(customerInfo)
            }

            override fun onError(error: PurchasesError) {
                listener?.onError(error)
            }
        })
    }

    // Without Google Play Billing no purchase can go through.
    open fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        log(LogLevel.WARN, "Purchase of ${purchaseParams.packageToPurchase.product.id}: no store on this device")
        callback.onError(
            PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Billing is not available on this device"),
            false,
        )
    }

    private fun setAttribute(key: String, value: String?) = log(LogLevel.DEBUG, "Setting attribute $key = $value")

    companion object {
        private const val TAG = "Purchases"

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @JvmStatic
        lateinit var sharedInstance: Purchases

        @JvmStatic
        val isConfigured: Boolean
            get() = this::sharedInstance.isInitialized

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            if (isConfigured) log(LogLevel.WARN, "Purchases was already configured; the old instance is replaced")
            val appUserID = configuration.appUserID
                ?: ("\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", ""))
            log(LogLevel.INFO, "Configured for app user id $appUserID")
            return Purchases(appUserID).also { sharedInstance = it }
        }

        // offerings.json is read once per process through this lazy value. If reading fails, that
        // same failure is given to every later getOfferings call. RevenueCat fetches offerings
        // from its server and tries again after an error.
        private val storeOfferings: Result<Offerings> by lazy { runCatching { readOfferings() } }

        private fun log(level: LogLevel, message: String) {
            if (level < logLevel) return
            when (level) {
                LogLevel.VERBOSE -> Log.v(TAG, message)
                LogLevel.DEBUG -> Log.d(TAG, message)
                LogLevel.INFO -> Log.i(TAG, message)
                LogLevel.WARN -> Log.w(TAG, message)
                LogLevel.ERROR -> Log.e(TAG, message)
            }
        }

        private fun readOfferings(): Offerings {
            val text = Purchases::class.java.getResourceAsStream("offerings.json")
                ?.use { it.reader().readText() }
                ?: throw IllegalStateException("offerings.json is not on the class path")
            val json = JSONObject(text)
            val all = json.getJSONArray("offerings").objects().map(::readOffering).associateBy { it.identifier }
            val placements = json.optJSONObject("placements")
            return Offerings(
                current = all[json.optString("current_offering_id")],
                all = all,
                offeringIdsByPlacement = placements?.keys()?.asSequence()?.associateWith { placements.getString(it) }.orEmpty(),
            )
        }

        private fun readOffering(json: JSONObject) = Offering(
            identifier = json.getString("identifier"),
            serverDescription = json.optString("description"),
            metadata = json.optJSONObject("metadata")?.let { toMap(it) }.orEmpty(),
            availablePackages = json.getJSONArray("packages").objects().map { pkg ->
                Package(pkg.getString("identifier"), PackageType.valueOf(pkg.getString("package_type")), readProduct(pkg.getJSONObject("product")))
            },
        )

        // A subscription product has a base plan (one phase at the product's price and period) and
        // may have offers: their own phases, followed by the base plan's.
        private fun readProduct(json: JSONObject): StoreProduct {
            val currencyCode = json.getString("currency_code")
            val price = Price.of(json.getLong("price_micros"), currencyCode)
            val period = json.optString("period").takeIf { it.isNotEmpty() }?.let(Period::create)
            val options = period?.let { basePeriod ->
                val basePlan = PricingPhase(basePeriod, null, price)
                val offers = json.optJSONArray("offers")?.objects().orEmpty().map { offer ->
                    val phases = offer.getJSONArray("phases").objects().map { phase ->
                        PricingPhase(
                            Period.create(phase.getString("period")),
                            phase.getInt("cycles"),
                            Price.of(phase.getLong("price_micros"), currencyCode),
                        )
                    }
                    SubscriptionOption(offer.getString("id"), phases + basePlan)
                }
                SubscriptionOptions(listOf(SubscriptionOption(json.getString("base_plan_id"), listOf(basePlan))) + offers)
            }
            return StoreProduct(json.getString("id"), price, period, options)
        }

        private fun JSONArray.objects(): List<JSONObject> = List(length()) { getJSONObject(it) }

        private fun toMap(json: JSONObject): Map<String, Any> =
            json.keys().asSequence().mapNotNull { key -> toValue(json.get(key))?.let { key to it } }.toMap()

        private fun toValue(value: Any?): Any? = when (value) {
            is JSONObject -> toMap(value)
            is JSONArray -> List(value.length()) { toValue(value.get(it)) }
            JSONObject.NULL -> null
            else -> value
        }
    }
}
