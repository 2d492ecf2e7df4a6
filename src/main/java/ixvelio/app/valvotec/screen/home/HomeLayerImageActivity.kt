/*
 * Shows the cut-out on each use case. The current cut-out is a RemovingImageData held in the view
 * model's mutableState. On first creation it is taken from the "data" extra. Edits returned by the
 * mask editor replace its fourth value. A collector running while the screen is started passes
 * every state to ApplyLayerImageAction.
 */
package ixvelio.app.valvotec.screen.home

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.z_2
import app.base.coroutines.BaseActivity
import app.removebg2.RemovingImageData
import databinding.HomeLayerImageBinding
import home.ApplyLayerImageAction
import home.HomeViewModel
import home.LayerFinishAction
import home.OpenLayerEditorAction
import home.OpenRemoveBackgroundAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The use-case screen: the cut-out on each use case's background; a use case opens the layer
 * editor with it, "edit" opens the mask editor on the cut-out.
 */
class HomeLayerImageActivity : BaseActivity() {

    companion object {
        const val CODE = 0
    }

    override val viewModel: HomeViewModel by viewModel()

    lateinit var binding: HomeLayerImageBinding

    /**
     * Registered while the activity is being constructed. The result's URI replaces only the
     * fourth value of the current state; every other value is copied over. If the result has no
     * URI, or the state is not a RemovingImageData, nothing changes.
     */
    @JvmField
    val removeBackgroundLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The mask editor returns the saved cut-out; it becomes the object shown and handed on.
            val uri = result.data?.data ?: return@registerForActivityResult
            (viewModel.mutableState.value as? RemovingImageData)?.run {
                viewModel.mutableState.value = RemovingImageData(originUri, maskUri, rmbgUri, uri, model, originBox, objectBox)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeLayerImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The intent is read only while the view model has no state, so after a recreation the
        // edited cut-out is kept instead of the intent's original one.
        if (viewModel.mutableState.value == null) {
            viewModel.mutableState.value = intent.getParcelableExtra<RemovingImageData>("data")
        }
        binding.itemList.setItems(HomeServices.load(this))
        binding.itemList.callback = { OpenLayerEditorAction(this).invoke(it) }
        z_2.f(binding.btnEdit, OpenRemoveBackgroundAction(this))
        z_2.f(binding.btnBack, LayerFinishAction(this))
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and starts again when it
            // returns, so ApplyLayerImageAction only runs while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mutableState.collect { ApplyLayerImageAction(this@HomeLayerImageActivity).invoke(it) }
            }
        }
    }
}
