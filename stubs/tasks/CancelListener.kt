// Stand-in for gms Tasks' OnCanceledListener under an invented name.
package tasks

interface CancelListener {
    fun awaitDone()
}
