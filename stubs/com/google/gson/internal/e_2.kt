package com.google.gson.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

// Stands in for lifecycle's ViewModelProvider implementation, which R8 merged under this name
// (obfuscated as e_2); v gets the view model stored under a key.
class e_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider.create(store, factory, extras)

    fun <T : ViewModel> v(modelClass: KClass<T>, key: String): T = provider.get(key, modelClass)
}
