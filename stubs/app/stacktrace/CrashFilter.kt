// Stands in for the Facebook SDK's instrument utility that tells whether a stack frame is the SDK's;
// no frame here is.
package app.stacktrace

object CrashFilter {
    fun isAppFrame(element: StackTraceElement): Boolean = false
}
