// androidx.activity's ActivityResult under an invented name.
package results

import androidx.activity.result.ActivityResult

typealias ResultPayload = ActivityResult
