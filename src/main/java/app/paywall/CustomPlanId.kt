/*
 * A plan identifier holding any given id string, always reported as enabled.
 */
package app.paywall

data class Custom(override val id: String) : PlanId {
    override val isEnabled: Boolean
        get() = true
}
