/*
 * Describes the fixed GraphQL query GetExplorePage, which takes no variables. The accessors return
 * the companion's name, id and document, and c() pairs the query with ExplorePageAdapter through
 * L2.c_2.b. The document selects the same nine fields that VideoData holds.
 */
package app.api.model

import app.api.adapter.ExplorePageAdapter

class GetExplorePageQuery : L2.u_2 {
    override fun a(): String {
        return OPERATION_NAME
    }

    /**
     * Writes nothing, because the document declares no variables.
     */
    override fun b(
        writer: P2.e_2,
        customScalarAdapters: L2.f_2
    ) {
    }

    override fun c(): I2.J_2 {
        return L2.c_2.b(ExplorePageAdapter)
    }

    override fun d(): String {
        return OPERATION_ID
    }

    override fun e(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * With no fields, any two instances of exactly this class are equal. hashCode below returns
     * the class's hash to match.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == GetExplorePageQuery::class.java
    }

    override fun hashCode(): Int {
        return GetExplorePageQuery::class.hashCode()
    }

    companion object {
        const val OPERATION_DOCUMENT = "query GetExplorePage { getExplorePage { id url webmUrl prompt thumbnailUrl motionScore style aspectRatio gif } }"
        const val OPERATION_ID = "f383846d61265d1155d372b8fcee19201f50bdaaf4fd8904a88347d214d1c917"

        const val OPERATION_NAME = "GetExplorePage"
    }

}
