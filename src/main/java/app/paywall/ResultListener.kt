package app.paywall

interface ResultListener<T> {
    fun onResult(data: T)
}
