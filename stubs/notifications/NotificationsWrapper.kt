package notifications

import android.app.NotificationManager
import android.content.Context

// Stands in for androidx.core's NotificationManagerCompat, whose platform manager the code reads.
class NotificationsWrapper(context: Context) {
    @JvmField
    val manager: NotificationManager = context.getSystemService(NotificationManager::class.java)
}
