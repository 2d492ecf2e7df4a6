/*
 * Gives screens an open Activity base that shows and tracks dialogs, starts their background
 * coroutines and forwards pause and resume to IronSource. Confirm, save-result and loading dialogs
 * go into activeDialogs, which dismissDialogs closes and empties. showLoadingDialog calls it
 * first, so a loading dialog replaces every tracked one. Error and update dialogs are shown
 * without being tracked, so dismissDialogs leaves them open. onCreate launches the ad, data and
 * loading observers, reads the sample-image flag and may prompt for an app update, while the
 * private extension properties at the end map the names used here onto the dialogs' own fields.
 */
package app.base.coroutines

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ironsource.mediationsdk.IronSource
import app.clicklisteners.CommonDialogFragment
import app.clicklisteners.ConfirmDialog
import app.clicklisteners.ErrorDialogFragment
import app.clicklisteners.LoadingDialogFragment
import app.clicklisteners.SavedPopupDialog
import events.EditorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.screen.home.HomeActivity
import app.background.BitmapFiles
import app.background.RemoteConfigRepository

open class BaseActivity() : AppCompatActivity() {
    var saveResultDialog: SavedPopupDialog? = null
    var errorDialog: ErrorDialogFragment? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds only the latest confirm dialog; each call replaces it, while earlier ones stay in
     * activeDialogs until dismissDialogs runs.
     */
    var confirmDialog: ConfirmDialog? = null
    @JvmField
    var isSampleImage = false

    /**
     * Resolved from Koin on first access by ViewModelInitializer, against this activity's
     * ViewModelStore in the root scope. SYNCHRONIZED lets only one thread run the resolver, and
     * open lets a subclass supply its own.
     */
    open val viewModel: BaseViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this))
    /**
     * Entries are nullable because the dialog fields added here are nullable; dismissDialogs
     * passes over null entries.
     */
    val activeDialogs = arrayListOf<DialogFragment?>()
    var loadingDialog: LoadingDialogFragment? = null

    /** The short form the layer editor calls: no title when null, the default button texts. */
    fun showConfirmDialog(title: String?, message: String?, confirmCallback: () -> Unit, cancelCallback: (() -> Unit)?) {
        // A null title becomes an empty string, and the OK text falls back to common_ok because
        // okText is not passed.
        showConfirmDialog(title ?: "", message, cancelText = getString(R.string.common_cancel), confirmCallback = confirmCallback, cancelCallback = cancelCallback)
    }

    /**
     * Every call builds a new ConfirmDialog, shows it with an empty tag and appends it to
     * activeDialogs, so several can be open and tracked at once.
     */
    fun showConfirmDialog(
        title: String = "",
        message: String?,
        cancelText: String = getString(R.string.common_cancel),
        okText: String = getString(R.string.common_ok),
        confirmCallback: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        confirmDialog = ConfirmDialog().apply {
            this.title = title
            this.message = message
            this.cancelText = cancelText
            this.okText = okText
            this.confirmCallback = confirmCallback
            this.cancelCallback = cancelCallback
        }
        confirmDialog?.show(supportFragmentManager, "")
        activeDialogs.add(confirmDialog)
    }

    /** The confirm dialog under the argument names the premium screen passes. */
    fun showConfirmDialog(title: String, body: String?, primaryButton: () -> Unit) =
        showConfirmDialog(title = title, message = body, confirmCallback = primaryButton)

    /** The confirm dialog under the argument names the mask editor passes. */
    fun showConfirmDialog(dialogText: String?, positiveAction: () -> Unit, negativeAction: (() -> Unit)?) =
        showConfirmDialog(message = dialogText, confirmCallback = positiveAction, cancelCallback = negativeAction)

    /**
     * Does nothing here; subclasses override it to react to editor events.
     */
    open fun handleEvent(event: EditorEvent) {

    }

    /**
     * Runs only when the lifecycle is at least STARTED. Before that or after stopping, the whole
     * call does nothing: no vibration, no analytics event and no popup.
     */
    fun showSaveImageDoneDialog(result: SaveImageResult?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            // A 20 ms buzz: API 26 and up use a one-shot VibrationEffect at default amplitude, and
            // older devices use the plain duration overload.
            if (Build.VERSION.SDK_INT >= 26) vibrator.vibrate(
                VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE)
            )
            else vibrator.vibrate(20L)

            Bundle().apply {
                putString("session_id", "")
                putString("image_id", "")
            }.also {
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_LAUNCH",
                    it
                )
            }

            // A null result gives the popup a null uri, and readImageSize receives that null too.
            saveResultDialog = SavedPopupDialog().apply {
                data = result?.savedUri
                this.imageSize = BitmapFiles.readImageSize(result?.savedUri)
            }.also {
                it.show(supportFragmentManager, "")
            }

            if (saveResultDialog != null) {
                NonWatermarkUriLambda(result)
            }
            // The four handlers are set right after show(), whose fragment transaction commits
            // later on the main thread. Only the share action receives result.
            saveResultDialog?.onHomeClick = GoHomeClickAction(null, null, this) as () -> Unit
            saveResultDialog?.onShareClick = ShareClickAction(null, null, this, result) as () -> Unit
            saveResultDialog?.onNewImageClick = NewImageClickAction(null, null, this) as () -> Unit
            saveResultDialog?.onCancelled = CloseClickAction(null, null) as () -> Unit

            // Tracked so that dismissDialogs, and with it showLoadingDialog, closes this popup.
            activeDialogs.add(saveResultDialog)
        }
    }

    /**
     * Dismisses every tracked non-null dialog and then empties the list, so a later call does not
     * reach the same fragments again.
     */
    fun dismissDialogs() {
        activeDialogs.forEach { it?.dismiss() }
        activeDialogs.clear()
    }

    // errorType: 1 = no connection, 2 = unknown error, 3 = timeout
    fun showErrorDialog(
        errorType: Int,
        message: String?,
        callback: ((Any?) -> Unit)?
    ) {
        // Any errorType other than 1, 2 or 3 throws NoWhenBranchMatchedException here, before any
        // dialog is built. For 3 the dialog gets the timeout title, the message or the timeout
        // body, the server-outage icon, OK as primary and R.string.empty as secondary text.
        val with = when (errorType) {
            1 -> {
                getString(R.string.popup_error_no_connection_title)
            }

            2 -> {
                getString(R.string.popup_error_unknown_title)
            }

            3 -> {
                getString(R.string.popup_error_timeout_title)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // A non-null caller message replaces the default body for every type; only the title and
        // icon always come from resources.
        val sub = when (errorType) {
            1 -> {
                message ?: getString(R.string.popup_error_no_connection_body)
            }

            2 -> {
                message ?: getString(R.string.popup_error_unknown_body)
            }

            3 -> {
                message ?: getString(R.string.popup_error_timeout_body)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        val imageResId = when (errorType) {
            1 -> {
                R.drawable.ic_connection_lost
            }

            2 -> {
                R.drawable.ic_connectivity_error
            }

            3 -> {
                R.drawable.ic_server_outage
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Types 1 and 2 offer retry with OK as the secondary button, while type 3 puts OK on the
        // primary button.
        val positive = when (errorType) {
            1 -> {
                R.string.common_retry
            }

            2 -> {
                R.string.common_retry
            }

            3 -> {
                R.string.common_ok
            }

            else -> R.string.common_ok
        }

        val negative = when (errorType) {
            1 -> {
                R.string.common_ok
            }

            2 -> {
                R.string.common_ok
            }

            3 -> {
                R.string.empty
            }

            else -> R.string.empty
        }

        // Not cancelable, so back or an outside tap does not close it. It is not added to
        // activeDialogs, so dismissDialogs and showLoadingDialog leave it open. PrimaryButton
        // receives errorType and the caller's callback.
        CommonDialogFragment().apply {
            this.title = with
            content = sub
            positiveButton = PrimaryButton(this@BaseActivity, positive, errorType, callback)
            negativeButton = SecondaryButton(this@BaseActivity, negative)
            isCancelable = false
            this.imageResId = imageResId
            gravity = Gravity.CENTER
            onDismiss = null
        }.show(supportFragmentManager, null)
    }

    /**
     * Skips the dialog unless the lifecycle is at least STARTED; showLoadingDialog itself shows it
     * in any state.
     */
    fun showLoadingDialogIfStarted(
        withTitle: String
    ) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        showLoadingDialog(withTitle)
    }

    fun showLoadingDialog(
        withTitle: String
    ) {
        // Closes every tracked dialog first, so afterward the loading dialog is the only tracked
        // one.
        dismissDialogs()
        loadingDialog = LoadingDialogFragment().apply {
            // The title reaches the fragment through its arguments under dialog_title.
            arguments = bundleOf("dialog_title" to withTitle)
        }.also {
            it.show(supportFragmentManager, "LoadingDialogFragment")
        }

        activeDialogs.add(loadingDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three coroutines run in lifecycleScope and are cancelled when the activity is
        // destroyed. The first uses that scope's default main dispatcher, and the other two ask
        // for Dispatchers.Main explicitly.
        lifecycleScope.launch { initAdsCoroutine(this@BaseActivity) }
        lifecycleScope.launch(context = Dispatchers.Main) { observeDataCoroutine(this@BaseActivity) }
        lifecycleScope.launch(context = Dispatchers.Main) { observeLoadingStateCoroutine(this@BaseActivity) }
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) == true

        // With no version config, no prompt is shown. Force update wins over new update: its
        // dialog cannot be cancelled and has no negative button. The update-available prompt
        // appears only when this activity is a HomeActivity, can be cancelled and runs
        // ActivityCheckLambda on dismiss. In both dialogs, the config's title, message and url
        // override the defaults.
        val config = RemoteConfigRepository.getVersionConfig()
        if (config != null) {
            if (RemoteConfigRepository.getVersionConfig()?.isForceUpdate == true) {
                val title = config.title ?: getString(R.string.popup_force_update_title)
                val message = config.message ?: getString(R.string.popup_force_update_body)
                val url = config.url
                CommonDialogFragment().apply {
                    this.title = title
                    content = message
                    positiveButton = ForceUpdateButton(this@BaseActivity, url)
                    negativeButton = null
                    isCancelable = false
                    imageResId = null
                    gravity = Gravity.START
                    onDismiss = null
                }.show(supportFragmentManager, null)
            } else if (RemoteConfigRepository.getVersionConfig()?.isNewUpdate == true && this is HomeActivity) {
                val title = config.title ?: getString(R.string.popup_update_available_title)
                // Without a config message, the body is the update-available string filled with
                // fetchConfig's latestAppVersion, left empty when that is null, and parsed as
                // compact HTML.
                val message: CharSequence = config.message
                    ?: HtmlCompat.fromHtml(
                        getString(
                            R.string.popup_update_available_body,
                            RemoteConfigRepository
                                .fetchConfig()
                                .latestAppVersion
                                ?: ""
                        ),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                val url = config.url
                CommonDialogFragment().apply {
                    this.title = title
                    content = message
                    positiveButton = UpdateAvailableButton(this@BaseActivity, url)
                    negativeButton = CancelButton(this@BaseActivity)
                    isCancelable = true
                    imageResId = null
                    gravity = Gravity.START
                    onDismiss = ActivityCheckLambda(this@BaseActivity) as () -> Unit
                }.show(supportFragmentManager, null)
            } else {
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    delay(200L)
                }
            }
        } else {
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                delay(200L)
            }
        }
    }

    /**
     * IronSource exceptions are logged through Timber instead of rethrown, so a failing ad SDK
     * does not abort onPause.
     */
    override fun onPause() {
        super.onPause()
        try {
            IronSource.onPause(this)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * As in onPause, a failure is only logged, after super.onResume has already run.
     */
    override fun onResume() {
        super.onResume()
        try {
            IronSource.onResume(this)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

/** VersionConfig's checks in the property form the update prompt reads them by. */
private val ixvelio.app.valvotec.data.VersionConfig.isForceUpdate: Boolean get() = isForceUpdate()

private val ixvelio.app.valvotec.data.VersionConfig.isNewUpdate: Boolean get() = isNewUpdate()

/** ConfirmDialog's fields under the names showConfirmDialog sets them by; a null message is shown empty. */
private var ConfirmDialog.message: String?
    get() = content
    set(value) { content = value ?: "" }

private var ConfirmDialog.okText: String
    get() = confirmText
    set(value) { confirmText = value }

private var ConfirmDialog.confirmCallback: (() -> Unit)?
    get() = onConfirm
    set(value) { onConfirm = value }

private var ConfirmDialog.cancelCallback: (() -> Unit)?
    get() = onCancel
    set(value) { onCancel = value }

/** The saved image's uri under the name the save popup is filled by. */
private var SavedPopupDialog.data: android.net.Uri?
    get() = imageUri
    set(value) { imageUri = value }

/** CommonDialogFragment's fields under the names the error and update dialogs set them by. */
private var CommonDialogFragment.positiveButton: app.clicklisteners.DialogAction?
    get() = positiveAction
    set(value) { positiveAction = value }

/**
 * The force-update dialog sets null here, while the error and update-available dialogs pass a
 * button.
 */
private var CommonDialogFragment.negativeButton: app.clicklisteners.DialogAction?
    get() = negativeAction
    set(value) { negativeAction = value }

private var CommonDialogFragment.imageResId: Int?
    get() = iconResId
    set(value) { iconResId = value }

/**
 * Only the update-available prompt sets a non-null callback; the error and force-update dialogs
 * set null.
 */
private var CommonDialogFragment.onDismiss: (() -> Unit)?
    get() = onDismissCallback
    set(value) { onDismissCallback = value }
