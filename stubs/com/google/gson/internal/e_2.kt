// Stand-in for the class under the obfuscated name com.google.gson.internal.e_2 as Delegator casts to it:
// Gson's ReflectiveTypeAdapterFactory.FieldsData, the bound fields of a type by name and in write order.
package com.google.gson.internal

class e_2(@JvmField val deserializedFields: Map<String, Any?>, @JvmField val serializedFields: List<Any?>)
