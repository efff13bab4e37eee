// androidx.core's OnApplyWindowInsetsListener under an invented name.
package view

import androidx.core.view.OnApplyWindowInsetsListener

typealias InsetsListener = OnApplyWindowInsetsListener
