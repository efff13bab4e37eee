/*
 * Converts the login response between JSON and model objects with Apollo adapters, nested three
 * deep. LoginAdapter reads the optional login object through LoginResultAdapter, which reads the
 * token and hands the user to LoginUserAdapter, which passes the credit object to
 * UserCreditAdapter. Each reader collects fields by name into locals, so keys may arrive in any
 * order, and it builds the model only after its name loop stops. Each writer emits its fields in
 * the fixed order of its RESPONSE_NAMES.
 */
package app.api.adapter

import app.api.model.LoginData
import app.api.model.LoginResult
import app.api.model.User
import app.api.model.UserCredit
import app.remote.LocalDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.time.LocalDateTime

internal object LoginAdapter : Adapter<LoginData> {
    /**
     * The positions in this list are the numbers the when branches in fromJson test. Reordering
     * the list without the branches would read values into the wrong variables.
     */
    val RESPONSE_NAMES = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginData {
        var login: LoginResult? = null

        // selectName gives the position of the next matching name, and any other result ends the
        // loop. If a key appears twice, its later value overwrites the earlier one.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps the result adapter for the nested object, and nullable() lets a JSON
                // null set login to null. A response with no login key also leaves login null, so
                // LoginData is still built.
                0 -> login = LoginResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return LoginData(
            login = login,
        )
    }

    /**
     * Always writes the login key, as JSON null when value.login is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginData) {
        writer.name("login")
        LoginResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.login)
    }
}

internal object LoginResultAdapter : Adapter<LoginResult> {
    val RESPONSE_NAMES = listOf("token", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginResult {
        var token: String? = null
        var user: User? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> user = LoginUserAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The !! checks make token and user required: if either key is missing, fromJson throws
        // NullPointerException instead of returning a partial result.
        return LoginResult(
            token = token!!,
            user = user!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginResult) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("user")
        // The user object is written in LoginUserAdapter's field order after the token.
        LoginUserAdapter.obj().toJson(writer, customScalarAdapters, value.user)
    }
}

internal object LoginUserAdapter : Adapter<User> {
    val RESPONSE_NAMES = listOf("isPremium", "premiumExpiryDate", "totalCredit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        var isPremium: Boolean? = null
        var premiumExpiryDate: LocalDateTime? = null
        var totalCredit: UserCredit? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Only the expiry date goes through nullable(), so it alone may be absent or JSON
                // null without failing.
                1 -> premiumExpiryDate = LocalDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> totalCredit = UserCreditAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // isPremium and totalCredit are required, while premiumExpiryDate may stay null. For
        // example, an object with only isPremium false and a totalCredit yields a User whose
        // expiry date is null.
        return User(
            isPremium = isPremium!!,
            premiumExpiryDate = premiumExpiryDate,
            totalCredit = totalCredit!!,
        )
    }

    /**
     * Writes premiumExpiryDate as JSON null when it is null, so the written object always has all
     * three keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        writer.name("isPremium")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)
        writer.name("premiumExpiryDate")
        LocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.premiumExpiryDate)
        writer.name("totalCredit")
        UserCreditAdapter.obj().toJson(writer, customScalarAdapters, value.totalCredit)
    }
}
