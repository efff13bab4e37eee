package app.main.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.main.MainActivity

// Opens the paywalls that MainViewModel routes to (the fallback after a dismissed paywall).
internal suspend fun PushIntentHandler(activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.stateFlow.collect { route ->
            if (route is PaywallLaunchRoute) PaywallOfferingsFetcher(route.placement, activity)
        }
    }
}
