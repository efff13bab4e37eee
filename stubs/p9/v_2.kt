// Stands in for OkHttp's OkHttpClient.Builder under its obfuscated name.
package p9

typealias v_2 = okhttp3.OkHttpClient.Builder
