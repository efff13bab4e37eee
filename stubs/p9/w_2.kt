// Stands in for OkHttp's OkHttpClient under its obfuscated name.
package p9

typealias w_2 = okhttp3.OkHttpClient
