// Stands in for Coil 3's ConnectivityChecker over the system ConnectivityManager.
package app.network

import android.net.ConnectivityManager

class ComponentManager(private val connectivityManager: ConnectivityManager) : ConnectivityChecker
