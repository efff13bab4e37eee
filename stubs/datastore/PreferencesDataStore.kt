// Stands in for OkHttp's Headers constructor under the name HeadersBuilder.build uses.
package datastore

import okhttp3.Headers

fun PreferencesDataStore(namesAndValues: Array<String>): Headers = Headers.headersOf(*namesAndValues)
