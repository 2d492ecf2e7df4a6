package ixvelio.app.valvotec.screen.home

import android.content.Intent
import android.os.Bundle
import app.base.coroutines.BaseActivity
import databinding.ActivityHomeBinding
import home.HomeServiceItemSelected
import home.TempFileCleaner
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen: the use-case list, add photo and settings. A use case or a photo goes to the
 * picker, then to the cut-out; the cut-out goes on to the use case or to the mask editor.
 */
class HomeActivity : BaseActivity() {

    companion object {
        /** The one constant its callers read (as CODE, INITIAL_VALUE, initMarker). */
        const val CODE = 0
        const val KEY_SHOULD_PICK_IMAGE = "KEY_SHOULD_PICK_IMAGE"
    }

    override val viewModel: TempFileCleaner by viewModel()

    lateinit var binding: ActivityHomeBinding

    @JvmField
    var selectedItem: HomeServiceUseCaseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.serviceList.callback = { HomeServiceItemSelected(this).invoke(it) }
        binding.serviceList.setItems(HomeServices.load(this))

        viewModel.clearTempFiles()
        if (savedInstanceState == null && intent.getBooleanExtra(KEY_SHOULD_PICK_IMAGE, false)) {
            openImagePicker()
        }
    }

    fun openImagePicker() {
    }

    fun startFlow() {
    }
}
