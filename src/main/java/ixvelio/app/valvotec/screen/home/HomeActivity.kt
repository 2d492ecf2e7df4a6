package ixvelio.app.valvotec.screen.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.base.coroutines.BaseActivity
import app.clicklisteners.HomeClickListener
import app.clicklisteners.ResetClickListener
import com.google.gson.Gson
import databinding.ActivityHomeBinding
import home.HomeServiceItemSelected
import home.TempFileCleaner
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.HomeService
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceItem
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

    var selectedItem: HomeServiceUseCaseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAddPhoto.setOnClickListener(HomeClickListener(this, 1))
        binding.btnSetting.setOnClickListener(ResetClickListener(this, 1))
        binding.serviceList.callback = { HomeServiceItemSelected(this).invoke(it) }
        binding.serviceList.setItems(loadServices())

        viewModel.clearTempFiles()
        if (savedInstanceState == null && intent.getBooleanExtra(KEY_SHOULD_PICK_IMAGE, false)) {
            openImagePicker()
        }
    }

    /** The use cases of res/raw/home_service.json ("usecases"). */
    private fun loadServices(): List<HomeServiceItem> {
        val json = resources.openRawResource(R.raw.home_service).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, HomeService::class.java).services.map { service ->
            HomeServiceItem(
                id = service.id,
                title = service.title ?: service.id,
                items = service.items.orEmpty().map {
                    HomeServiceUseCaseItem(
                        id = it.id,
                        title = it.title ?: it.id,
                        imageUrl = it.imageUrl ?: "",
                        showProIcon = it.proIcon == true,
                        gridCol = service.gridCol ?: "1",
                        ratio = service.ratio,
                        backgroundColor = it.backgroundColor,
                        enableStroke = it.enableStroke == true,
                    )
                },
                badge = service.badge ?: "",
            )
        }
    }

    fun openImagePicker() {
    }

    fun startFlow() {
    }
}
