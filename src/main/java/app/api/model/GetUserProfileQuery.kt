/*
 * Describes the query, with no arguments, that fetches the current user's credit totals, premium
 * expiry date and premium flag, decoded through GetUserProfileAdapter. Because the query takes no
 * variables, serializeVariables writes nothing.
 */
package app.api.model

import graphql.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Data
import graphql.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import app.api.adapter.GetUserProfileAdapter

class GetUserProfileQuery : Query<Data> {
    override fun operationName(): String {
        return "GetUserProfile"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    override fun responseAdapter(): Adapter<Data> {
        return Adapters.responseAdapter(GetUserProfileAdapter)
    }

    override fun operationId(): String {
        return "6c8e2f82d563f5fa9854e18de2113fa59190d2d4ecda0278614eddfead8b351b"
    }

    override fun document(): String {
        return "query GetUserProfile { getUserProfile { totalCredit { dailyCredit total } premiumExpiryDate isPremium } }"
    }

    /**
     * Any two instances are equal when their runtime classes match exactly. hashCode uses the
     * class object, so all instances share one hash, as equals requires.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java == GetUserProfileQuery::class.java
    }

    override fun hashCode(): Int {
        return GetUserProfileQuery::class.hashCode()
    }
}
