/*
 * Runs Apollo queries and mutations and returns a Result in place of a thrown exception. Coroutine
 * cancellation is rethrown unchanged. Any other Throwable, including an Error, becomes a failure.
 */
package app.remote

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import kotlin.coroutines.cancellation.CancellationException

class GraphQlRepository(private val apolloClient: ApolloClient) {
    suspend fun executeQuery(query: Query<*>): Result<ApolloResponse<*>> {
        return try {
            val response = apolloClient
                .query(query)
                .execute()
            // Whatever execute returns is wrapped as success without its contents being checked.
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun executeMutation(mutation: Mutation<*>): Result<ApolloResponse<*>> {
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
