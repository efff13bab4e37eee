// Stand-in for a subscription type (obfuscated in the first commit).
package subscriptions

interface SubscriptionSource
