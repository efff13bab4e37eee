package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// Stands in for kotlinx.coroutines' IO scheduler (Dispatchers.IO) under the name R8 gave it.
object IoScheduler {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.IO
}
