package app.remote

class GraphQlRepository(private val apolloClient: K2.a_2) {
    suspend fun executeQuery(query: L2.u_2<*>): Result<L2.d_2<*>> {
        return try {
            val response = apolloClient
                .query(query)
                .j()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun executeMutation(mutation: L2.o_2<*>): Result<L2.d_2<*>> {
        return try {
            val response = apolloClient
                .mutation(mutation)
                .j()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
