// The gms Tasks TaskCompletionSource under an invented name (DispatchRunnable mode 9).
package tasks

import com.google.android.gms.tasks.TaskCompletionSource

typealias CompletionSource = TaskCompletionSource<Any?>
