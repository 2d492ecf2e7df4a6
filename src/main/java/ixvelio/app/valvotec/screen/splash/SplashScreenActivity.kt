/*
 * Entry screen that first drops duplicate launcher starts, then shows a progress bar while the
 * view model loads. It navigates to onboarding or main once a destination is emitted. It also
 * starts session recording, forwards pause and resume to IronSource, and on resume starts a
 * monitor service while the first-launch flag has not been set to false.
 */
package ixvelio.app.valvotec.screen.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.z_2
import com.ironsource.mediationsdk.IronSource
import databinding.ActivitySplashScreenBinding
import app.util2.launchAndRepeatOnLifecycleStarted
import app.util2.makeStatusBarTransparent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.util.AliveMonitorService
import splash.NavigateToMain
import splash.NavigateToOnboarding
import app.splash.RecordSessionTask
import app.splash.SplashViewModel
import timber.log.Timber

class SplashScreenActivity : AppCompatActivity() {

    companion object {

        const val START_INDEX = 0
    }

    /**
     * Assigned only after the duplicate-launch check, so code before that early return must not
     * read it.
     */
    private lateinit var binding: ActivitySplashScreenBinding

    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent(this)
        // Launched from the launcher while the task already exists: close this duplicate
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action.equals(
                Intent.ACTION_MAIN)){
            finish()
            return
        }
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        launchAndRepeatOnLifecycleStarted {
            viewModel.isLoading.collectLatest {
                binding.loadingProgress.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        launchAndRepeatOnLifecycleStarted {
            // filterNotNull holds navigation back until loadData sets a destination, so the null
            // starting value never navigates.
            viewModel.destination.filterNotNull().collectLatest {
                // Schedule the navigation on the root view
                when(it){
                    // The PREMIUM destination leads to the onboarding screen, not to a separate
                    // premium screen.
                    SplashViewModel.Destination.PREMIUM -> {
                        z_2.b(binding.root, NavigateToOnboarding(this@SplashScreenActivity))
                    }
                    SplashViewModel.Destination.MAIN -> {
                        z_2.b(binding.root, NavigateToMain(this@SplashScreenActivity))
                    }
                }
            }
        }

        // Loading runs in the view model's scope, which is cancelled only when the view model is
        // cleared, not when this activity stops.
        viewModel.viewModelScope.launch {
            viewModel.loadData(this@SplashScreenActivity)
        }

        viewModel.viewModelScope.launch {
            RecordSessionTask()
        }
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Start the monitor service while the app is on its first launch
        if (IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).getBoolean("first_launch", true)) {
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (ex: RuntimeException) {
                Timber.tag("LogService")
                Timber.e("unable to start service")
            }
        }
        IronSource.onResume(this)
    }
}
