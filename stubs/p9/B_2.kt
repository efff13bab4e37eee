// Stands in for OkHttp's Response under its obfuscated name.
package p9

typealias B_2 = okhttp3.Response
