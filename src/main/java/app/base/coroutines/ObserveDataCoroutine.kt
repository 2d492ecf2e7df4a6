package app.base.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.base.events.ProcessResult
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
                            event.titleRes,
                            event.message
                        ) {
                            // The dialog callback hands the event's intent to the ads manager to
                            // show.
                            AdsManager.show(activity, event.openIntent)
                        }
                    }

                    ProcessResult.HideDialogEvent -> {
                        activity.dismissDialogs()
                    }
                }
            }
        }
    }
}
