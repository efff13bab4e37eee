package app.promo

// What redeeming a promo code ended with.
sealed interface PromoResult

data object PromoSuccess : PromoResult
