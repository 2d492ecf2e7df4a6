/*
 * The background editor screen. onCreateView inflates the binding, and onViewCreated wires each
 * control to a small listener object that receives the fragment. It then loads the cut-out into
 * the view model and starts three collectors. The collectors run only while the view is at least
 * STARTED and are relaunched each time it gets there again. Listeners and collectors reach back
 * through the public binding, viewModel and backgroundSelectionController, so binding must be set
 * before any of them fires.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiCallback
import app.clicklisteners.DispatchClickListener
import app.clicklisteners.MenuClickListener
import app.clicklisteners.OptionClickListener
import app.clicklisteners.RatingDialogFragment
import databinding.FragmentEditBackgroundBinding
import ixvelio.app.valvotec.customview.ActionClickListener
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Puts the cut-out (argument editFilePath) over a colour or photo backdrop and saves the result.
 */
class EditBackgroundFragment : Fragment() {

    lateinit var binding: FragmentEditBackgroundBinding

    val viewModel: EditBackgroundViewModel by viewModel()

    val backgroundSelectionController = BackgroundSelectionController()

    @JvmField
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MultiCallback(this).onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditBackgroundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        backgroundSelectionController.callbacks = BackgroundSelectionCallbacks(this)
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        b.recyclerView.setController(backgroundSelectionController)
        b.slider.addOnChangeListener(SliderValueChangeListener(this))
        b.slider.addOnSliderTouchListener(SliderTouchListener(this))
        b.compareButton.setOnTouchListener(EditBackgroundTouchListener(this))
        // The number passed with the fragment chooses which branch of the shared listener class
        // runs for this screen.
        b.backButton.setOnClickListener(ActionClickListener(this, 2))
        b.saveButton.setOnClickListener(MenuClickListener(this, 3))
        b.undoButton.setOnClickListener(OptionClickListener(this, 2))
        b.redoButton.setOnClickListener(DispatchClickListener(this, 2))
        b.layerView.objectLayerView.listener = LayerTouchCallback(this, b.layerView.objectLayerView)
        b.layerView.backgroundTransformListener = { TransformInfoAction(this).invoke(it) }
        // A missing argument becomes an empty path rather than null. requireArguments throws if no
        // arguments bundle was set at all.
        val path = requireArguments().getString("editFilePath").orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            SetEditBitmapCoroutine(viewModel, path)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the three child collectors on stop and launches them again
            // on the next start, so each collector must cope with being started more than once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ViewCreatedStateCollector(this@EditBackgroundFragment)() }
                launch { ViewCreatedEventCollector(this@EditBackgroundFragment)() }
                launch { ErrorStateCollector(this@EditBackgroundFragment).invokeSuspend() }
            }
        }
    }

    fun updateButtonStates() {
        // Undo is enabled only from two entries up. For example, a stack of size 1 keeps the
        // button off.
        binding.undoButton.isEnabled = viewModel.undoStack.size > 1
        binding.redoButton.isEnabled = viewModel.redoStack.isNotEmpty()
    }

    fun showRatingDialog() {
        RatingDialogFragment().show(childFragmentManager, "RatingDialogFragment")
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
