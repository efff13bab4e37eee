/*
 * Builds the GraphQL client stack and is also the DateTime scalar adapter that this client
 * registers. createClient layers OkHttp with logging and both AuthInterceptor modes, points Apollo
 * at a configurable server URL, and returns the client wrapped in a GraphQlRepository. The read
 * path turns server timestamps into local date-times.
 */
package app.remote

import app.preferences.UserSessionManager
import app.type.Types
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object LocalDateTimeAdapter : L2.a_2<LocalDateTime> {
    fun createClient(userSession: UserSessionManager): GraphQlRepository {
        // request logging stays at its default level NONE
        val interceptor = HttpLoggingInterceptor()
        val bearerAuthInterceptor = AuthInterceptor(userSession, 0)
        // With both modes installed, every request gets the Authorization header first and then
        // the X-Integrity header.
        val uidAuthInterceptor = AuthInterceptor(userSession, 1)

        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(Duration.ofMinutes(1))
            .readTimeout(Duration.ofMinutes(1))
            .writeTimeout(Duration.ofMinutes(1))
            .callTimeout(Duration.ofMinutes(1))
            .addInterceptor(interceptor)
            .addInterceptor(bearerAuthInterceptor)
            .addInterceptor(uidAuthInterceptor)
            .build()

        val apolloClient = ApolloClient.Builder()
            .serverUrl(System.getProperty("videogen.serverUrl", "https://backend.example/graphql"))
            .addCustomScalarAdapter(Types.DateTime, LocalDateTimeAdapter)
            .okHttpClient(okHttpClient)
            .build()

        return GraphQlRepository(
            apolloClient = apolloClient
        )
    }

    override fun c(
        writer: P2.e_2,
        customScalarAdapters: L2.f_2,
        value: LocalDateTime
    ) {

    }

    override fun a(
        reader: P2.d_2,
        customScalarAdapters: L2.f_2
    ): LocalDateTime {
        // The string must be one Instant.parse accepts, otherwise DateTimeParseException is
        // thrown; the instant is then shown in the device's current default zone.
        return LocalDateTime.ofInstant(
            Instant.parse(reader.l()),
            ZoneId.systemDefault()
        )
    }
}
