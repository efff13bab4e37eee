/*
 * Describes the mutation that registers a session for an rcUserId, optionally with an fcmId, and
 * receives a token through UserLoginAdapter. Unlike the other mutations here, fcmId is a full
 * Optional, so serializeVariables may leave it out. Equality and hash cover both inputs, so Absent
 * and Present values of fcmId compare unequal.
 */
package app.api.model

import graphql.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Data
import graphql.Mutation
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Optional
import app.api.adapter.UserLoginAdapter

class UserLoginMutation(val rcUserId: String, val fcmId: Optional<String?>) :
    Mutation<Data> {
    override fun operationName(): String {
        return "UserLogin"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("rcUserId")
        // rcUserId is always written, because the document declares it as a required String!.
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, this.rcUserId)
        val fcmId = this.fcmId
        // Absent leaves fcmId out of the variables entirely, so the server sees it unset. A
        // Present value, even one wrapping null, writes the key.
        if (fcmId is Present) {
            writer.name("fcmId")
            Adapters.optional(Adapters.nullableStringAdapter)
                .toJson(writer, customScalarAdapters, fcmId)
        }
    }

    override fun responseAdapter(): Adapter<Data> {
        return Adapters.responseAdapter(UserLoginAdapter)
    }

    override fun operationId(): String {
        return "49539bcf565f588b0a43afa5a5256566f6ae467a27fde1b0448deae11a7438ba"
    }

    override fun document(): String {
        return "mutation UserLogin(\$rcUserId: String!, \$fcmId: String) { userLogin(rcUserId: \$rcUserId, fcmId: \$fcmId) { token } }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UserLoginMutation) {
            return false
        }

        if (rcUserId != other.rcUserId) {
            return false
        }

        if (fcmId != other.fcmId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = rcUserId.hashCode()

        result = 31 * result + fcmId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserLoginMutation(rcUserId=$rcUserId, fcmId=$fcmId)"
    }
}
