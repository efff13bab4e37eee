package app.paywall

// The paywall screens by the offering's android_template_id. The order is that of the containers
// in nav_graph_paywall: container_v1..v4, then container_default.
enum class PaywallTemplate(val id: String) {
    Credits("credit_packages"),
    FlashSale("flash_sale"),
    BlackFriday("black_friday"),
    CancelOffer("cancel_offer"),
    Subscriptions("subscription_listing"),
}
