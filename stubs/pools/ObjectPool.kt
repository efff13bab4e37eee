package pools

import androidx.core.util.Pools

// Stands in for androidx.core's Pools.SimplePool, which the code names without a type argument.
typealias ObjectPool = Pools.SimplePool<Any>
