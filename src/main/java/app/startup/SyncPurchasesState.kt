/*
 * Sealed marker interfaces for purchase syncing; SubscriptionResult is an alias of
 * SyncPurchasesState, and MembershipState narrows it.
 */
package app.startup

sealed interface SyncPurchasesState

typealias SubscriptionResult = SyncPurchasesState

sealed interface MembershipState : SyncPurchasesState
