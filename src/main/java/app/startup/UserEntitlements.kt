/*
 * Two entitlement flags, hasActive and hasAll, compared and copied as one value.
 */
package app.startup

data class UserEntitlements(val hasActive: Boolean, val hasAll: Boolean)
