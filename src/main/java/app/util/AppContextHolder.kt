/*
 * Holds a Context that is set after construction; reading it while unset throws
 * UninitializedPropertyAccessException.
 */
package app.util

import android.content.Context

class AppContextHolder {
    lateinit var context: Context
}
