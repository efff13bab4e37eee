package app.paywall

// A placement the app can open a paywall for: its RevenueCat placement id and whether it is on.
interface PlanId {
    val id: String
    val isEnabled: Boolean
}
