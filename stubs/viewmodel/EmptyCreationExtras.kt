package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

// Stands in for lifecycle's CreationExtras.Empty under the name R8 gave it.
object EmptyCreationExtras {
    @JvmField
    val INSTANCE: CreationExtras = CreationExtras.Empty
}
