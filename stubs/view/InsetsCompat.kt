// androidx.core's WindowInsetsCompat under an invented name.
package view

import androidx.core.view.WindowInsetsCompat

typealias InsetsCompat = WindowInsetsCompat
