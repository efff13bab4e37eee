// Stands in for Apollo Kotlin's EmptyExecutionContext under its obfuscated name: a is the instance.
package L2

import com.apollographql.apollo.api.ExecutionContext

object i {
    @JvmField val a: n_2 = ExecutionContext.Empty
}
