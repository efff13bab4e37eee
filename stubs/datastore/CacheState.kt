// Stand-in for androidx.datastore.core's internal State and its kinds: DataState holds data, ReadFailureState
// a failed read, ClosedState a closed store, UninitializedState nothing read yet; version orders them.
package datastore

sealed class CacheState(@JvmField val version: Int)

class DataState(@JvmField val value: Any?, version: Int) : CacheState(version)

class ReadFailureState(@JvmField val readException: Throwable, version: Int) : CacheState(version)

class ClosedState(@JvmField val finalException: Throwable) : CacheState(Int.MAX_VALUE)

class UninitializedState private constructor() : CacheState(-1) {
    companion object {
        @JvmField
        val INSTANCE = UninitializedState()
    }
}
