/*
 * Gives PaywallActivityArgs a shorter name; both names refer to the same type.
 */
package app.paywall

typealias PaywallArgs = PaywallActivityArgs
