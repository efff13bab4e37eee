// Stand-in for androidx.activity's ActivityResultCallback under an invented name, for any result type.
package results

interface ResultCallback {
    fun onActivityResult(o: Any?)
}
