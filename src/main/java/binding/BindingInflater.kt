/*
 * Function type for a view-binding factory that takes an inflater, an optional parent and an
 * attach flag.
 */
package binding

import android.view.LayoutInflater
import android.view.ViewGroup

typealias BindingInflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
