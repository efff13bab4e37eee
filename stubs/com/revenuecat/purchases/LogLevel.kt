// Stand-in for RevenueCat's LogLevel: how much the Purchases stand-in writes to the Android log.
package com.revenuecat.purchases

enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
