// Stands in for a library callback that receives one result.
package result

interface ResultCallback<T> {
    fun onResult(result: T)
}
