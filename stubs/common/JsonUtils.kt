// Stands in for the Facebook SDK's Utility.convertJSONArrayToHashSet.
package common

import org.json.JSONArray

object JsonUtils {
    fun toHashSet(array: JSONArray): HashSet<String>? =
        if (array.length() == 0) null else HashSet<String>().apply { for (i in 0 until array.length()) add(array.getString(i)) }
}
