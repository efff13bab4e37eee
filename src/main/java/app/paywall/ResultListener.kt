/*
 * Forwards onActivityResult to onResult, so implementers only need to write onResult.
 */
package app.paywall

import androidx.activity.result.ActivityResultCallback

interface ResultListener<T> : ActivityResultCallback<T> {
    fun onResult(data: T)

    override fun onActivityResult(result: T) = onResult(result)
}
