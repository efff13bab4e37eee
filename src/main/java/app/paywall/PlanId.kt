package app.paywall

// What a paywall is opened for: a placement, or a plan named by a push notification.
interface PlanId {
    val id: String
    val isEnabled: Boolean
}
