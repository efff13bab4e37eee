// Stands in for OkHttp's HttpLoggingInterceptor under its obfuscated name.
package D9

typealias c_2 = okhttp3.logging.HttpLoggingInterceptor
