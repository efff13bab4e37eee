// Stands in for OkHttp's RealCall under its obfuscated name: e(callback) = enqueue(callback).
package t9

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall

class h_2(client: OkHttpClient, request: Request, forWebSocket: Boolean) {
    val call = RealCall(client, request, forWebSocket)

    fun e(callback: Callback) = call.enqueue(callback)
}
