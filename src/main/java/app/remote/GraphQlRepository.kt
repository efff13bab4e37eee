package app.remote

import com.apollographql.apollo.api.Query
import kotlin.coroutines.cancellation.CancellationException

class GraphQlRepository(private val apolloClient: K2.a_2) {
    suspend fun executeQuery(query: Query<*>): Result<L2.d_2<*>> {
        return try {
            val response = apolloClient
                .query(query)
                .execute()
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun executeMutation(mutation: L2.o_2<*>): Result<L2.d_2<*>> {
        return try {
            val response = apolloClient
                .mutation(mutation)
                .execute()
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
