/*
 * Maps the GraphQL DateTime scalar to java.time.LocalDateTime for Apollo.
 */
package app.type

import com.apollographql.apollo.api.CustomScalarType

object Types {
    val DateTime = CustomScalarType("DateTime", "java.time.LocalDateTime")
}
