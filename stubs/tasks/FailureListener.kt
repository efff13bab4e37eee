// Stand-in for gms Tasks' OnFailureListener under an invented name.
package tasks

interface FailureListener {
    fun onError(e: Exception)
}
