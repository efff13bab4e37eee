// Stand-in for Firebase Crashlytics' breadcrumb handler: the core its breadcrumbs are logged to.
package crash

class BreadcrumbHandler(@JvmField val core: CrashCore)
