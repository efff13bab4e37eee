/*
 * Creates NetworkFetcher instances for http and https URIs and returns null for any other scheme.
 * The client and dispatcher lazies are shared by every fetcher from one factory, while the loader
 * lazy is made per request. The connectivity checker is built once per factory from the first
 * request's context and reused afterwards.
 */
package app.network

import android.content.Context
import fetch.Fetcher
import fetch.FetcherFactory
import holders.TokenRepository
import image.ImageLoader
import image.LoaderSupplier
import image.Uri
import providers.ValueProvider
import request.Options
import sentinel.Uninitialized

class HttpFetcherFactory(clientProvider: ValueProvider) : FetcherFactory {

    val clientLazy = lazy(clientProvider)
    val dispatcherLazy = lazy(ValueProvider(1))
    val checkerHolder = TokenRepository(11, false).apply {
        initializer = ConnectivityCheckerFactory.instance
        value = Uninitialized.INSTANCE
    }

    override fun create(data: Any, options: Options, loader: ImageLoader): Fetcher? {
        val request = data as Uri
        if (request.scheme == "http" || request.scheme == "https") {
            val url = request.value
            val loaderLazy = lazy(LoaderSupplier(3, loader))
            val holder = checkerHolder
            val context: Context = options.context
            // Creates the connectivity checker once, on first use.
            var checker = holder.value
            if (checker === Uninitialized.INSTANCE) {
                synchronized(holder) {
                    checker = holder.value
                    if (checker === Uninitialized.INSTANCE) {
                        // Checking again inside the lock stops two threads from both running the
                        // initializer; clearing initializer afterwards drops its reference once
                        // value is set.
                        val initializer = holder.initializer as ((Any?) -> Any?)?
                        checker = initializer!!.invoke(context)
                        holder.value = checker
                        holder.initializer = null
                    }
                }
            }
            return NetworkFetcher(
                url, options,
                clientLazy,
                loaderLazy,
                dispatcherLazy,
                checker as ConnectivityChecker
            )
        }
        return null
    }
}
