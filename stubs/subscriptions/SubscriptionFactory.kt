// Stand-in for a factory of subscriptions (obfuscated in the first commit).
package subscriptions

interface SubscriptionFactory {
    fun createSubscription(source: SubscriptionRequest): SubscriptionHandle
}
