/*
 * Describes the mutation that redeems a promo code, optionally tied to an rcUserId, and decodes
 * the resulting PromoCode through UsePromoAdapter. serializeVariables writes code and then
 * rcUserId. Equality and hash cover both inputs.
 */
package app.api.model

import graphql.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Data
import graphql.Mutation
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import app.api.adapter.UsePromoAdapter

/**
 * rcUserId is typed as Present, so its key is always written, even when the wrapped value is null,
 * which the nullable String in the document allows.
 */
class UsePromoMutation(val code: String, val rcUserId: Present<String?>) :
    Mutation<Data> {
    override fun operationName(): String {
        return "UsePromo"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("code")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, this.code)
        val rcUserIdObj = this.rcUserId
        writer.name("rcUserId")
        Adapters.optional(Adapters.nullableStringAdapter)
            .toJson(writer, customScalarAdapters, rcUserIdObj)
    }

    override fun responseAdapter(): Adapter<Data> {
        return Adapters.responseAdapter(UsePromoAdapter)
    }

    override fun operationId(): String {
        return "edf934a03a2468c3759d485ddb0199ebbfaa2a15d08177a41cfb69bdb95afe28"
    }

    /**
     * The selection requests every field that PromoCode holds, so the adapter has all nine values
     * it needs to build one.
     */
    override fun document(): String {
        return "mutation UsePromo(\$code: String!, \$rcUserId: String) { usePromo(code: \$code, rcUserId: \$rcUserId) { expiryDate id amount type code createdAt expiryDate id maxUsage updatedAt usedCount } }"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UsePromoMutation) {
            return false
        }

        if (code != other.code) {
            return false
        }

        if (rcUserId != other.rcUserId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // For code "A" (hash 65), the result is 31*65 plus the hash of the rcUserId wrapper, that
        // is 2015 + rcUserId.hashCode().
        var result = code.hashCode()

        result = 31 * result + rcUserId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UsePromoMutation(code=$code, rcUserId=$rcUserId)"
    }
}
