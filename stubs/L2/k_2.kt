// Stands in for Apollo Kotlin's ExecutionContext.Element under its obfuscated name: getKey is key.
package L2

import com.apollographql.apollo.api.ExecutionContext

interface k_2 : ExecutionContext {
    fun getKey(): ExecutionContext.Key<*>
}
