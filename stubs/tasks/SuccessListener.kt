// Stand-in for gms Tasks' OnSuccessListener under an invented name.
package tasks

interface SuccessListener {
    fun onComplete(result: Any?)
}
