/*
 * A ConfigScope receiver lambda that does nothing when applied.
 */
package ui.media

import config.ConfigScope

val emptyConfigBlock: ConfigScope.() -> Unit = {
}
