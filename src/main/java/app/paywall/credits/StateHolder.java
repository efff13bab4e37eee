/*
 * Declares an empty interface with no methods for types to implement.
 */
package app.paywall.credits;

public interface StateHolder {
}
