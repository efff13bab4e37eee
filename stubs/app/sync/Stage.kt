// Stands in for the unidentified library stage whose suspend run the sync continuations resume; it
// finishes at once.
package app.sync

import kotlin.coroutines.Continuation

class Stage {
    fun run(input: Any?, continuation: Continuation<Any?>): Any? = Unit
}
