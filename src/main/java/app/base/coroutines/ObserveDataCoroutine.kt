package app.base.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import events.ProcessResult
import kotlinx.coroutines.launch

suspend fun observeDataCoroutine(activity: BaseActivity) {
    // Collection runs only while the activity is at least started; it is cancelled on stop and
    // restarted on the next start.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            activity.viewModel.events.collect { event ->
                when (event) {
                    is ProcessResult.ShowDialogEvent -> {
                        // Any open dialog is dismissed first so the error dialog never stacks on
                        // another.
                        activity.dismissDialogs()
                        activity.showErrorDialog(
                            event.code,
                            event.message,
                            // The dialog callback dismisses the dialog and hands the event back to
                            // the screen.
                            DismissThenOpenLambda(activity, event) as (Any?) -> Unit
                        )
                    }

                    ProcessResult.HideDialogEvent -> {
                        activity.dismissDialogs()
                    }
                }
            }
        }
    }
}

/** The view model's result events (its loadingState flow) under the name this observer reads. */
private val BaseViewModel.events get() = loadingState
