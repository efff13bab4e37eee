// Stands in for RevenueCat's Callback.
package com.revenuecat.purchases.interfaces

interface Callback
