// Stand-in for a subscription made by kind from its source (obfuscated in the first commit).
package subscriptions

class SubscriptionImpl(@JvmField val kind: Int, @JvmField val source: SubscriptionSource) : SubscriptionHandle
