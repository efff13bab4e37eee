/*
 * Keeps header names and values in one flat list, each name followed by its value, and builds
 * okhttp Headers from it. addUnchecked validates then delegates to addLenient; removeAll drops
 * pairs by name; two synchronized lookups scan the same list.
 */
package network.headers

import com.bumptech.glide.load.Encoder
import okhttp3.Headers
import entries.ConverterEntry
import validation.HeaderValidator

class HeadersBuilder(kind: Int) {
  // Only kind 1 preallocates capacity.
  @JvmField val namesAndValues: ArrayList<Any?> = when (kind) {
    1 -> ArrayList(20)
    2 -> ArrayList()
    else -> ArrayList()
  }

   fun addUnchecked(name: String, value: String) {
    HeaderValidator.checkName(name)
    HeaderValidator.checkValue(value, name)
    addLenient(name, value)
  }

  fun addLenient(name: String, value: String) {
    this.namesAndValues += name
    // Only the value is trimmed; the name is stored as given.
    this.namesAndValues += value.trim()
  }

   @Suppress("UNCHECKED_CAST")
   fun build() = Headers.headersOf(*(namesAndValues as List<String>).toTypedArray())

   @Synchronized
  fun findConverter(targetType: Class<*>): Encoder<*>? {
    // Scans in insertion order, so the first entry whose type is a supertype of targetType wins.
    for (i in namesAndValues.indices) {
      val entry = namesAndValues[i] as ConverterEntry
      if (entry.type.isAssignableFrom(targetType)) {
        return entry.converter
      }
    }
    return null
  }

   @Synchronized
  fun findConvertibleTypes(source: Class<*>, target: Class<*>): ArrayList<Any?> {
    val types = ArrayList<Any?>()
    if (target.isAssignableFrom(source)) {
      types.add(target)
      return types
    }
    for (i in namesAndValues.indices) {
      val typePair = namesAndValues[i] as TypePair
      if (typePair.source.isAssignableFrom(source)
        && target.isAssignableFrom(typePair.target)
        && !types.contains(typePair.target)
      ) {
        types.add(typePair.target)
      }
    }
    return types
  }

   fun removeAll(name: String) {
    var i = 0
    while (i < namesAndValues.size) {
      if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
        namesAndValues.removeAt(i) // name
        namesAndValues.removeAt(i) // value
        // Stepping back keeps i on the same index for the pair shifted in: removing "a" from [A,
        // 1, a, 2] empties the list.
        i -= 2
      }
      i += 2
    }
  }
}
