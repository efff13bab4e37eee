/*
 * Describes the GetGenerateStatus query for one videoId. The accessors return the companion's
 * name, id and document, b() passes the variable to the writer, and c() pairs the query with
 * GetPredictStatusAdapter. Two queries are equal exactly when their videoId strings are equal.
 */
package app.api.model

import app.api.adapter.GetPredictStatusAdapter

class GetGenerateStatusQuery(
    val videoId: String
) : L2.u_2 {
    override fun a(): String {
        return OPERATION_NAME
    }

    override fun b(
        writer: P2.e_2,
        customScalarAdapters: L2.f_2
    ) {
        // The key string must match the $videoId variable in OPERATION_DOCUMENT. The value is then
        // handed, with the writer and the adapters, to L2.c_2.a.c.
        writer.P("videoId");
        L2.c_2.a.c(writer, customScalarAdapters, videoId)
    }

    override fun c(): I2.J_2 {
        return L2.c_2.b(GetPredictStatusAdapter)
    }

    override fun d(): String {
        return OPERATION_ID
    }

    override fun e(): String {
        return OPERATION_DOCUMENT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetGenerateStatusQuery) return false
        if (videoId != other.videoId) return false
        return true
    }

    override fun hashCode(): Int {
        return videoId.hashCode()
    }

    override fun toString(): String {
        return "GetGenerateStatusQuery(videoId=$videoId)"
    }

    companion object {
        /**
         * ${'$'} yields a literal dollar sign, so the document reads $videoId instead of
         * interpolating a Kotlin value.
         */
        const val OPERATION_DOCUMENT = "query GetGenerateStatus(${'$'}videoId: String!) { getPredictStatus(videoId: ${'$'}videoId) { progress status } }"
        const val OPERATION_ID = "c6dde3648477945bbe12b662b98e3994a53c0f138866334becf1a3cc8ea437b8"

        const val OPERATION_NAME = "GetGenerateStatus"
    }

}
