// Stand-in for the gms Tasks step of whenAllSuccess that gathers the results of the finished tasks.
package core

import com.google.android.gms.tasks.Task

object TaskHelper {
    @JvmStatic
    fun combine(tasks: List<Any?>): List<Any?> = tasks.map { (it as Task<*>).result }
}
