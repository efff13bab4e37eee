/*
 * Open common parent for view models; it adds nothing to the AndroidX ViewModel.
 */
package app.base

import androidx.lifecycle.ViewModel

open class ViewModelBase : ViewModel()
