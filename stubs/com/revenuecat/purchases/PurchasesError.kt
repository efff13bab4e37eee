// Stand-in for RevenueCat's PurchasesError and PurchasesErrorCode.
package com.revenuecat.purchases

class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null,
): java.io.Serializable {
    val message: String = code.description

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

/**
 * Three of RevenueCat's many error codes.
 */
enum class PurchasesErrorCode(val description: String) {
    UnknownError("Unknown error."),
    PurchaseNotAllowedError("The device or user may not make this purchase."),
    ConfigurationError("There is a problem with the configuration; see the underlying error."),
}
