// Stand-in for Firebase Crashlytics' BreadcrumbSource: it is told the handler that records breadcrumbs.
package breadcrumbs

import crash.BreadcrumbHandler

interface BreadcrumbSource {
    fun setEventReceiver(eventReceiver: BreadcrumbHandler)
}
