/*
 * Wraps the error from a failed promo redemption as a promo result.
 */
package app.promo

internal data class PromoFailure(val error: Throwable) : PromoResult {
    override fun toString() = "Failure(error=$error)"
}
