package activityresult

import androidx.activity.result.ActivityResultLauncher

// Stands in for androidx.activity's ActivityResultLauncher, which the code names without a type argument.
typealias ResultListenerHolder = ActivityResultLauncher<Any?>
