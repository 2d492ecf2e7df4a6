/*
 * Home screen that chains activity results. The add-photo button or a chosen use case starts the
 * picker. A picked photo goes to RemovingBackgroundActivity for the cut-out. The cut-out then
 * opens HomeLayerImageActivity when selectedItem is set, or RemoveBackgroundActivity when it is
 * null. Pro use cases pass through PremiumPlanActivity first, and only a RESULT_OK from it
 * continues to the picker. selectedItem is the state that ties these steps together, so it must
 * still be set when the cut-out comes back.
 */
package ixvelio.app.valvotec.screen.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.z_2
import app.base.coroutines.BaseActivity
import app.clicklisteners.HomeClickListener
import app.clicklisteners.ResetClickListener
import databinding.ActivityHomeBinding
import app.util2.isPremiumUser
import app.valvotec.layer.BackgroundExtra
import home.HomeAspectRatioClick
import home.HomeFinishAction
import home.HomeRefreshClick
import home.HomeServiceItemSelected
import home.TempFileCleaner
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.app.valvotec.screen.layer.LayerActivity
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen: the use-case list, add photo and settings. A use case or a photo goes to the
 * picker, then to the cut-out; the cut-out goes on to the use case or to the mask editor.
 */
class HomeActivity : BaseActivity() {

    companion object {
        /** The constant its callers read, under the names they use. */
        const val CODE = 0
        const val INITIAL_VALUE = 0
        const val initMarker = 0
        /**
         * A boolean extra. When it is true on a fresh start, onCreate opens the picker straight
         * away in add-photo mode.
         */
        const val KEY_SHOULD_PICK_IMAGE = "KEY_SHOULD_PICK_IMAGE"


        /** Opens the layer editor with the given container ratio, photo and use-case background. */
        @JvmStatic
        fun startWithRatio(activity: HomeActivity, uri: Uri?, item: HomeServiceUseCaseItem?, ratio: String, defaultsMask: Int) {
            // The photo goes in as the intent's data and the ratio as the "ratio" extra. The
            // "background" extra is added only when an item is given, so a null item opens the
            // editor with no use-case background.
            val intent = Intent(activity, LayerActivity::class.java).setData(uri).putExtra("ratio", ratio)
            item?.let { intent.putExtra("background", BackgroundExtra(it.backgroundColor)) }
            activity.startActivity(intent)
        }
    }

    /**
     * The launchers are registered in field initializers, which run before the activity is
     * started, as registerForActivityResult requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onImagePicked)
    private val cutOut = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCutOut)
    /**
     * Any result other than RESULT_OK, such as the user backing out of the premium screen, leaves
     * the user on the home screen with the use case still selected.
     */
    private val subscribe = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) launchPicker()
    }

    override val viewModel: TempFileCleaner by viewModel()

    lateinit var binding: ActivityHomeBinding

    /**
     * Null means the add-photo flow; non-null means a use case is in progress. onCutOut reads it
     * to choose the next screen.
     */
    @JvmField
    var selectedItem: HomeServiceUseCaseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAddPhoto.setOnClickListener(HomeClickListener(this, 1))
        binding.btnSetting.setOnClickListener(ResetClickListener(this, 1))
        // A tap on a use case is handed to HomeServiceItemSelected with this activity.
        binding.serviceList.callback = { HomeServiceItemSelected(this).invoke(it) }
        binding.serviceList.setItems(HomeServices.load(this))
        z_2.f(binding.btnRatio, HomeAspectRatioClick(this))
        z_2.f(binding.btnContinue, HomeRefreshClick(this))
        // Back presses go to HomeFinishAction instead of the default finish.
        onBackPressedDispatcher.addCallback(this) { HomeFinishAction(this@HomeActivity).invoke() }

        // Runs on every creation, recreation included, so temporary files from earlier runs are
        // cleared each time.
        viewModel.clearTempFiles()
        // The savedInstanceState check stops a rotation or other recreation from opening the
        // picker again.
        if (savedInstanceState == null && intent.getBooleanExtra(KEY_SHOULD_PICK_IMAGE, false)) {
            openImagePicker()
        }
    }

    /** Add photo: the picked photo goes to the cut-out, then to the mask editor. */
    fun openImagePicker() {
        // Clearing the use case first makes the cut-out go on to the mask editor rather than the
        // use-case screen.
        selectedItem = null
        launchPicker()
    }

    /** The selected use case: premium first if it is a pro one, then the picker; the cut-out goes on to the use-case screen. */
    fun startFlow() {
        val item = selectedItem ?: return
        // The premium check runs in a coroutine tied to this activity's lifecycle, so it is
        // dropped if the activity is destroyed first.
        lifecycleScope.launch {
            // Only items with the pro icon check premium status. Free items, and pro items for
            // premium users, go straight to the picker.
            if (item.showProIcon && !isPremiumUser()) {
                subscribe.launch(
                    Intent(this@HomeActivity, PremiumPlanActivity::class.java)
                        .putExtra("source", "home_service_use_case_pro_icon")
                )
            } else {
                launchPicker()
            }
        }
    }

    private fun launchPicker() {
        pickImage.launch(Intent(this, ImagePickerActivity::class.java))
    }

    private fun onImagePicked(result: ActivityResult) {
        val uri = result.data?.data
        // A cancelled pick or a result without a URI ends the flow quietly, and selectedItem stays
        // as it was.
        if (result.resultCode != RESULT_OK || uri == null) return
        // The sample-image flag is passed on to the cut-out screen, and is false when the picker
        // did not set it.
        cutOut.launch(
            Intent(this, RemovingBackgroundActivity::class.java).setData(uri)
                .putExtra("ARG_IS_SAMPLE_IMAGE", result.data?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) == true)
        )
    }

    private fun onCutOut(result: ActivityResult) {
        val data = result.data?.getParcelableExtra<Parcelable>("data")
        // A cancelled or failed cut-out, or one that returned no "data" parcelable, opens nothing.
        if (result.resultCode != RESULT_OK || data == null) return
        val item = selectedItem
        // The same cut-out parcelable goes to either screen; only selectedItem decides which one.
        if (item != null) {
            startActivity(Intent(this, HomeLayerImageActivity::class.java).putExtra("data", data).putExtra("item", item))
        } else {
            startActivity(Intent(this, RemoveBackgroundActivity::class.java).putExtra("data", data))
        }
    }
}
