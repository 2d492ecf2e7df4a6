/*
 * While the activity is at least started, collects the view model's loading events and drives its
 * loading dialog: shown with an empty message, shown with a resource message, dismissed, or left
 * untouched when idle.
 */
package app.base.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import events.LoadingEvent
import kotlinx.coroutines.launch

suspend fun observeLoadingStateCoroutine(activity: BaseActivity) {
    // repeatOnLifecycle cancels the collection when the activity drops below STARTED and restarts
    // it on return, so no dialog work runs while the activity is stopped.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            activity.viewModel.loadingEvents.collect { event ->
                when (event) {
                    is LoadingEvent.LoadingShown -> {
                        activity.showLoadingDialogIfStarted("")
                    }

                    LoadingEvent.LoadingHidden -> {
                        // Does nothing when no loading dialog exists.
                        activity.loadingDialog?.dismiss()
                    }

                    is LoadingEvent.LoadingMessage -> {
                        // The event carries a string resource id, which is resolved through the
                        // activity here.
                        val message = activity.getString(event.messageRes)
                        activity.showLoadingDialogIfStarted(message)
                    }

                    LoadingEvent.Idle -> {}
                }
            }
        }
    }
}

/** The view model's loading events (its readOnlyState flow) under the name this observer reads. */
private val BaseViewModel.loadingEvents get() = readOnlyState
