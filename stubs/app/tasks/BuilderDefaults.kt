// Stands in for the method and items RequestBuilder's nullable-Context constructor starts with (library internal).
package app.tasks

import requests.RequestMethod

object BuilderDefaults {
    @JvmField val STATE: RequestMethod = RequestMethod()

    @JvmField val ITEMS: List<String> = emptyList()
}
