/*
 * Runs a background-removal editor screen. It copies the shared view model's EditorState into this
 * screen's own editor view model, and it connects the brush pad, tabs, slider and buttons to
 * listener objects that call back into the public methods here. It also starts lifecycle-bound
 * collectors for UI state, result URI, progress, text and errors. State arrives through the shared
 * uiState flow, which is collected in onCreate. The one-shot isInit and isRestore flags are
 * cleared right after they are handled, so the next emission takes the plain update path. On a
 * Dismiss event, the pad's exported bitmap goes back to the editor view model for mask-based
 * removal.
 */
package ixvelio.app.valvotec.screen.removebg.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.z_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.base.coroutines.BaseActivity
import app.clicklisteners.CropClickListener
import app.clicklisteners.HomeClickListener
import app.clicklisteners.OptionClickListener2
import app.clicklisteners.PurchaseClickListener
import app.clicklisteners.ResetClickListener
import app.clicklisteners.SaveClickListener
import app.clicklisteners.UndoClickListener
import events.EditorEvent
import events.ProcessResult
import app.picker.PickerCallback
import app.removebg.EditorState
import app.removebg.RemoveBackgroundSharedViewModel
import app.removebg.loadData
import lifecycleutils.launchAndRepeatOnLifecycleStarted
import app.util2.launchAndRepeatOnLifecycleStarted
import obvetro.BrushAction
import obvetro.BrushSizeListener
import obvetro.BrushSizeSliderListener
import obvetro.BrushModeTabListener
import obvetro.CompareTouchListener
import obvetro.EditorBackPressedCallback
import obvetro.ObserveErrorJob
import obvetro.ObserveSecondaryErrorJob
import obvetro.RemoveBackgroundViewModel
import obvetro.RemoveBgProgressCollector
import obvetro.RemoveBgResultUriCollector
import obvetro.RemoveBgSecondaryTextCollector
import obvetro.RemoveBgTextCollector
import obvetro.RemoveBgUiStateCollector
import obvetro.SelectFirstTabOnClick
import obvetro.ShowDialogAction
import obvetro.TabSelectedCallback
import obvetro.UndoRedoStacksRestorer
import obvetro.UndoRedoState
import ixvelio.app.valvotec.screen.home.service.RetryClickListener
import ixvelio.app.valvotec.R
import databinding.RemoveBackgroundBinding

class RemoveBackgroundMainEditorFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. It is public and a JvmField so the
     * listener objects can reach the views, and any binding!! outside that window throws.
     */
    @JvmField
    var binding: RemoveBackgroundBinding? = null
    /**
     * editorViewModel is scoped to this fragment, while removeBgViewModel comes from Koin's
     * sharedViewModel and so is owned by the host activity.
     */
    val editorViewModel: RemoveBackgroundViewModel by viewModel()
    val removeBgViewModel: RemoveBackgroundSharedViewModel by sharedViewModel()

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, as the result API requires.
     */
    @JvmField
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickerCallback(this) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This uses the fragment's lifecycleScope, not the view's, so emissions can arrive while
        // no view exists. handleInit uses binding?. for that reason.
        lifecycleScope.launch {
            removeBgViewModel.uiState.collectLatest { state ->
                editorViewModel._savedState.update { state.savedState }
                state.imageId?.let { editorViewModel.imageId = it }

                when {
                    // isRestore is tested first. If both flags are set, handleRestore clears
                    // isRestore, the flow emits the copied state with isInit still true, and the
                    // next pass runs handleInit.
                    state.isRestore -> handleRestore(state)
                    state.isInit -> handleInit(state)
                    else -> {
                        // Each of these calls happens only for a non-null value, so a null bitmap
                        // or URI leaves the editor's earlier one in place. The crop rect is passed
                        // on unconditionally.
                        state.originalBitmap?.let { editorViewModel.setBitmap(it, state.originalPath) }

                        state.maskBitmap?.let { editorViewModel.setMaskBitmap(it, state.maskPath) }
                        state.rmbgUri?.let { editorViewModel.setRmbgUri(it) }

                        editorViewModel.setCropRect(state.cropRect)
                    }
                }
            }
        }
    }

    private fun handleInit(state: EditorState) {
        val bitmap = state.originalBitmap
        val mask = state.maskBitmap
        editorViewModel.resetState(
            newBitmap = bitmap,
            newMaskBitmap = mask,
            localImagePath = state.originalPath,
            maskFilePath = state.maskPath
        )

        // Empty stacks wipe the pad's brush history for the new image. The call is skipped when
        // the view does not exist yet.
        binding?.vSnapPad?.setUndoRedoStacks(java.util.Stack(), java.util.Stack())

        // The copy with isInit false makes the flow emit again. Unless isRestore is set, that
        // emission takes the else branch and pushes the same bitmaps through setBitmap and
        // setMaskBitmap.
        removeBgViewModel.uiState.update { it.copy(isInit = false) }
    }

    private fun handleRestore(state: EditorState) {
        val bitmap = state.originalBitmap
        val mask = state.maskBitmap
        editorViewModel.restoreBitmaps(bitmap, mask, state.originalPath, state.cropRect, state.maskPath)
        removeBgViewModel.uiState.update { it.copy(isRestore = false) } // Reset flag
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RemoveBackgroundBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy go, because the fragment can outlive
        // its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it is removed together with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            EditorBackPressedCallback(this)
        )

        binding!!.back.setOnClickListener(HomeClickListener(this, 3))

        binding!!.save.setOnClickListener(SaveClickListener(this, 3))

        binding!!.btnRefresh.setOnClickListener(ResetClickListener(this, 2))

        binding!!.btnCrop.setOnClickListener(CropClickListener(this, 2))

        binding!!.preview.setOnTouchListener(CompareTouchListener(this))

        binding!!.undo.setOnClickListener(UndoClickListener(this, 4))

        binding!!.redo.setOnClickListener(PurchaseClickListener(this, 2))

        // The stacks are taken from the editor view model if it holds them, so brush history
        // survives a recreated view. Otherwise empty stacks are used. The button states below read
        // the stacks set here.
        binding!!.vSnapPad.setUndoRedoStacks(
            editorViewModel.brushUndoStack ?: java.util.Stack<BrushAction>(),
            editorViewModel.brushRedoStack ?: java.util.Stack<BrushAction>()
        )
        updateUndoRedoButtons()

        // Tab 0 is given the erase view and tab 1 the restore view.
        val eraserTab = binding!!.tabLayout.getTabAt(0)
        eraserTab?.run {
            customView = createTabView(
                R.drawable.ic_eraser,
                getString(R.string.common_erase)
            )
        }

        val restoreTab = binding!!.tabLayout.getTabAt(1)
        restoreTab?.run {
            customView = createTabView(
                R.drawable.ic_revert,
                getString(R.string.common_restore)
            )
        }

        // The listener is added before the initial select, so the starting selection goes through
        // it as well.
        binding!!.tabLayout.addOnTabSelectedListener(BrushModeTabListener(this))
        // The brushMode enum's ordinal is used as the tab index: the first constant selects tab 0
        // (erase) and the second selects tab 1 (restore). The enum order must therefore match the
        // tab order.
        val initialTab = binding!!.tabLayout.getTabAt(editorViewModel.uiState.value.brushMode.ordinal)
        initialTab?.select()

        binding!!.slider.run {
            addOnSliderTouchListener(BrushSizeSliderListener(this@RemoveBackgroundMainEditorFragment))
            addOnChangeListener(BrushSizeListener(this@RemoveBackgroundMainEditorFragment))
        }
        // The brush-size preview circle starts hidden.
        binding!!.brushSize.visibility = View.GONE

        // The pad reports brush changes together with its undo and redo stacks.
        binding!!.vSnapPad.setOnBrushChangeListener(UndoRedoStacksRestorer(this) as (java.util.Stack<BrushAction>, java.util.Stack<BrushAction>) -> Unit)
        binding!!.vSnapPad.setMiniMapView(binding!!.minimap)

        binding!!.editBackground.setOnClickListener(OptionClickListener2(this, 1))

        launchAndRepeatOnLifecycleStarted(RemoveBgUiStateCollector(this))

        launchAndRepeatOnLifecycleStarted(RemoveBgResultUriCollector(this))

        launchAndRepeatOnLifecycleStarted(RemoveBgProgressCollector(this))

        launchAndRepeatOnLifecycleStarted(RemoveBgTextCollector(this))

        launchAndRepeatOnLifecycleStarted(RemoveBgSecondaryTextCollector(this))

        // The cutout image starts out selected.
        binding!!.cutoutImage.isSelected = true

        z_2.f(binding!!.originalImage, TabSelectedCallback(this))

        z_2.f(binding!!.cutoutImage, SelectFirstTabOnClick(this))

        launchAndRepeatOnLifecycleStarted(ObserveErrorJob(this))

        launchAndRepeatOnLifecycleStarted(ObserveSecondaryErrorJob(this))
    }

    /**
     * Inflates with a null parent and no attach. The layout's root must be a TextView or the cast
     * throws. The icon is placed at the left edge, with no drawables on the other sides.
     */
    fun createTabView(@DrawableRes iconRes: Int, text: String): TextView {
        val rootView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout, null, false)
        return ((rootView ?: throw NullPointerException("rootView")) as TextView).apply {
            this.text = text
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }

    /**
     * A Dismissed event reloads the shared data in a coroutine. A Dismiss event exports the pad's
     * bitmap through BitmapLoadedCallback. Every other event is ignored.
     */
    fun handleEvent(event: EditorEvent) {
        when (event) {
            is RemoveBackgroundSharedViewModel.UiEvent.Dismissed -> {
                val sharedViewModel = removeBgViewModel
                lifecycleScope.launch { sharedViewModel.loadData() }
            }
            is RemoveBackgroundViewModel.EditorAction.Dismiss -> {

                binding!!.vSnapPad.exportBitmap(BitmapLoadedCallback())
            }
            else -> Unit
        }
    }

    /** Where the editor's toasts show: over the host activity. */
    fun toastAnchor() = requireActivity()

    /** An error result of either view model: the dialog and the retry button, or neither. */
    fun handleError(result: ProcessResult) = handleProcessResult(this, result)

    companion object {
        /** Read by the editor's listeners as the compiled fragment's companion constant. */
        const val initialValue = 0

        @JvmStatic
        fun handleProcessResult(fragment: RemoveBackgroundMainEditorFragment, result: ProcessResult) {
            // The dialog appears only when the activity is a BaseActivity, but the block view and
            // the retry button are shown either way. Any other result hides both.
            if (result is ProcessResult.ShowDialogEvent) {
                (fragment.activity as? BaseActivity)?.showErrorDialog(
                    result.messageRes,
                    result.errorMessage,
                    ShowDialogAction(fragment, result) as (Any?) -> Unit
                )
                fragment.binding!!.blockView.visibility = View.VISIBLE
                fragment.binding!!.btnRetry.visibility = View.VISIBLE
                // The retry listener is given the same result that the dialog showed.
                fragment.binding!!.btnRetry.setOnClickListener(RetryClickListener(fragment, 1, result))
            } else {
                fragment.binding!!.btnRetry.visibility = View.GONE
                fragment.binding!!.blockView.visibility = View.GONE
            }
        }
    }

    /**
     * When there is no save result yet, the user is asked to confirm, and only the positive answer
     * finishes the activity. A host that is not a BaseActivity sees no dialog and stays open.
     */
    fun handleBackPressed() {
        if (editorViewModel.uiState.value.saveImageResult == null) {
            (activity as? BaseActivity)?.showConfirmDialog(
                dialogText = getString(R.string.popup_back_body),
                positiveAction = {
                    activity?.finish()
                }, negativeAction = EmptyAction
            )
        } else {
            activity?.finish()
        }
        // The analytics event is logged on both paths, and on the dialog path it is logged before
        // the user answers.
        val bundle = Bundle()
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_BACK", bundle)
    }

    fun applyRestoredState(params: UndoRedoState.Params) {
        val sharedViewModel = removeBgViewModel
        // Always updates with isEraser false. The shared view model is updated before the pad's
        // stacks are replaced.
        sharedViewModel.updateEditingBitmaps(
            bitmapPath = params.editingBitmapPath,
            maskBitmapPath = params.maskBitmapPath,
            rect = params.cropRect,
            isEraser = false,
        )
        binding!!.vSnapPad.setUndoRedoStacks(
            undoStack = params.undoBrushActionStack,
            redoStack = params.redoBrushActionStack
        )
    }

    fun updateBrushSizeView(width: Int) {
        // The preview is kept square: a width of 40 sets both width and height to 40. The same
        // value, as a float, sizes the pad's brush preview.
        val layoutParams = binding!!.brushSize.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = width
        binding!!.brushSize.layoutParams = layoutParams
        binding!!.vSnapPad.previewBrushSize(width.toFloat())
    }

    fun updateUndoRedoButtons() {
        val victim = binding!!
        // Undo is enabled when either the pad's point check or the view model's undo history is
        // true.
        val hasUndoObj = binding!!.vSnapPad.verifyPointCount() || editorViewModel.hasUndoHistory()
        victim.undo.isEnabled = hasUndoObj

        val obj2 = binding!!
        // Redo is enabled when either the pad's redo stack or the view model's redo history is
        // non-empty.
        val hasRedoVal = binding!!.vSnapPad.hasRedoStack() || editorViewModel.hasRedoHistory()
        obj2.redo.isEnabled = hasRedoVal
    }

    /**
     * A no-op used as the confirm dialog's negative action, so cancelling just closes the dialog.
     */
    object EmptyAction : () -> Unit {
        override operator fun invoke() {}
    }

    /**
     * An inner class so it can reach editorViewModel. A null export is dropped and starts no
     * removal.
     */
    inner class BitmapLoadedCallback : (Bitmap?) -> Unit {
        override operator fun invoke(bitmap: Bitmap?) {
            bitmap?.let { editorViewModel.removeBackgroundWithMask(it) }
        }
    }
}
