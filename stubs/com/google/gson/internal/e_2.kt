// Stand-in for two library classes that R8 merged under the obfuscated name e_2: lifecycle's
// ViewModelProvider implementation (v gets the view model stored under a key), and Gson's
// ReflectiveTypeAdapterFactory.FieldsData (the bound fields of a type by name and in write order).
package com.google.gson.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class e_2 {
    private var provider: ViewModelProvider? = null
    @JvmField var deserializedFields: Map<String, Any?> = emptyMap()
    @JvmField var serializedFields: List<Any?> = emptyList()

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        provider = ViewModelProvider.create(store, factory, extras)
    }

    constructor(deserializedFields: Map<String, Any?>, serializedFields: List<Any?>) {
        this.deserializedFields = deserializedFields
        this.serializedFields = serializedFields
    }

    fun <T : ViewModel> v(modelClass: KClass<T>, key: String): T = provider!!.get(key, modelClass)
}
