// Stands in for Coil 3's NetworkFetcher (io.coil-kt.coil3-network, not part of this build).
package app.network

import fetch.Fetcher
import request.Options

class NetworkFetcher(
    private val url: String,
    private val options: Options,
    private val clientLazy: Lazy<Any?>,
    private val loaderLazy: Lazy<Any?>,
    private val dispatcherLazy: Lazy<Any?>,
    private val checker: ConnectivityChecker,
) : Fetcher
