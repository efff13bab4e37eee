/*
 * Describes the mutation that signs in with an email and an optional password, returning a token
 * plus the user's premium and credit details through LoginAdapter. serializeVariables writes email
 * first, then password. Equality and hash cover both fields.
 */
package app.api.model

import graphql.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Data
import graphql.Mutation
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import app.api.adapter.LoginAdapter

/**
 * password is typed as Present, not Optional, so a caller cannot leave it absent. It may still
 * carry null, which matches the nullable String in the document.
 */
class LoginMutation(val email: String, val password: Present<String?>) :
    Mutation<Data> {
    override fun operationName(): String {
        return "Login"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("email")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, this.email)
        val passwordObj = this.password
        // Unlike fcmId in UserLoginMutation, the password key is written unconditionally, because
        // the Present type leaves no absent case to skip.
        writer.name("password")
        Adapters.optional(Adapters.nullableStringAdapter)
            .toJson(writer, customScalarAdapters, passwordObj)
    }

    override fun responseAdapter(): Adapter<Data> {
        return Adapters.responseAdapter(LoginAdapter)
    }

    override fun operationId(): String {
        return "16b302343f41678828b1cdae00f0bf5fa578d7a7fb52cf19a096eca02a198c94"
    }

    override fun document(): String {
        return "mutation Login(\$email: String!, \$password: String) { login(email: \$email, password: \$password) { token user { isPremium premiumExpiryDate totalCredit { dailyCredit total } } } }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LoginMutation) {
            return false
        }

        if (email != other.email) {
            return false
        }

        if (password != other.password) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()

        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginMutation(email=$email, password=$password)"
    }
}
