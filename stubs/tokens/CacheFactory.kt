// Stand-in for the Facebook SDK's token caching strategy factory (AccessTokenCache); kind picks the strategy.
package tokens

class CacheFactory(@JvmField val kind: Int)
