/*
 * Reads and writes the credit object with its two integer fields, dailyCredit and total;
 * LoginUserAdapter uses it for a user's totalCredit. Both fields are required on read.
 */
package app.api.adapter

import app.api.model.UserCredit
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object UserCreditAdapter : Adapter<UserCredit> {
    val RESPONSE_NAMES = listOf("dailyCredit", "total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCredit {
        var dailyCredit: Int? = null
        var total: Int? = null

        // Fields may arrive in either order, and a repeated key keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dailyCredit = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Each !! throws NullPointerException if its number is missing: {"total": 5} alone fails
        // on dailyCredit.
        return UserCredit(
            dailyCredit = dailyCredit!!,
            total = total!!,
        )
    }

    /**
     * Writes dailyCredit and then total, the order of RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCredit) {
        writer.name("dailyCredit")
        IntAdapter.toJson(writer, customScalarAdapters, value.dailyCredit)
        writer.name("total")
        IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
}
