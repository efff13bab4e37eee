/*
 * Carries a purchase's product id, currency and price as an analytics event whose description is
 * always empty.
 */
package analytics

import java.math.BigDecimal
import java.util.Currency
import java.util.LinkedHashMap

data class PurchaseEvent(
    val productId: String,
    val currency: Currency,
    val price: BigDecimal
) : AnalyticsEvent {

    override val description: String
        get() = ""

    init {
        LinkedHashMap<String, Any>()
    }

}
