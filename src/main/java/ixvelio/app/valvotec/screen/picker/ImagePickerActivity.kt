/*
 * Shows the images of one device album in a three-column grid, with an album list that opens over
 * it, and passes a chosen image, from the grid or from the camera, to ImageSelectedCoroutine on
 * the IO dispatcher. onCreate wires the two controllers to their recycler views and calls
 * setupLoader. The album collector there picks which album to show and calls startLoadImages,
 * which streams that album's paging data into the grid controller. Choosing another album replaces
 * that paging job. The camera path keeps its temp file in the view model between launching the
 * capture intent and reading the result, and a banner is created on resume and destroyed on pause.
 */
package ixvelio.app.valvotec.screen.picker

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ads.IronSourceAdsManager
import app.background.RemoteConfigRepository
import app.base.coroutines.BaseActivity
import app.clicklisteners.HomeClickListener
import app.clicklisteners.PermissionDialogFragment
import app.clicklisteners.PickerClickListener
import app.clicklisteners.SaveClickListener
import app.model.SnapAlbum
import app.picker.BannerAdListener
import app.picker.ImagePickerSession
import app.picker.ImageSelectedCoroutine
import app.picker.LoadStateListener
import app.picker.PermissionHandler
import databinding.ImagePickerBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.karumi.dexter.Dexter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.valvotec.R
import timber.log.Timber
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ImagePickerActivity : BaseActivity(), ImagePickerController.ImagePickerListener,
    AlbumPickerController.AlbumSelectListener {

    override val viewModel: ImagePickerSession by viewModel()
    /**
     * Set in onCreate and cleared in onDestroy; every use goes through !!, so code that touches
     * the views has to run between those two calls.
     */
    @JvmField var binding: ImagePickerBinding? = null
    /**
     * Besides feeding the grid, this controller remembers the album on screen, which setupLoader
     * reads to keep that album across refreshes of the album list.
     */
    lateinit var imagePickerController: ImagePickerController
    private lateinit var albumPickerController: AlbumPickerController
    private var loadImagesJob: Job? = null
    private var loaderJob: Job? = null
    @JvmField
    var pickerState: PermissionDialogFragment? = null

    /**
     * Holds the banner made in the latest onResume so that onPause can destroy that same instance.
     */
    private var bannerLayout: IronSourceBannerLayout? = null

    /**
     * Opening turns the toggle icon from 0 to -180 degrees about its centre over 200 ms, and
     * closing turns it back; fillAfter keeps the icon at its final angle once the animation ends.
     */
    fun setAlbumVisible(visible: Boolean) {
        binding!!.layoutAlbum.isVisible = visible
        val targetRotation = if (visible) -180f else 0f
        val startRotation = if (visible) 0f else -180f

        val rotateAnimation = RotateAnimation(
            startRotation,
            targetRotation,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 200
            fillAfter = true
        }
        binding!!.ivToggle.startAnimation(rotateAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImagePickerBinding.inflate(layoutInflater)
        
        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding!!.root)

        val set = ConstraintSet()
        set.clone(binding!!.root)

        imagePickerController = ImagePickerController(applicationContext, this)
        albumPickerController = AlbumPickerController().apply { setListener(this@ImagePickerActivity) }
        binding!!.rvGallery.setController(imagePickerController)

        binding!!.rvGallery.setItemSpacingRes(R.dimen.space_tiny)
        // Three equal columns; item gaps come from the space_tiny dimension set just above.
        binding!!.rvGallery.layoutManager = GridLayoutManager(this, 3)

        binding!!.rvAlbum.layoutManager = LinearLayoutManager(this)
        binding!!.rvAlbum.setController(albumPickerController)
        binding!!.layoutSelectedAlbum.setOnClickListener(PickerClickListener(this, 1))
        binding!!.layoutAlbum.setOnClickListener(HomeClickListener(this, 2))
        binding!!.ibBack.setOnClickListener(SaveClickListener(this, 2))

        // The listener is built around this activity, and its invoke function is what the
        // controller calls on each load-state change.
        imagePickerController.addLoadStateListener(LoadStateListener(this)::invoke)
        setupLoader()
        // Albums are already loading at this point; Dexter is asked only when
        // WRITE_EXTERNAL_STORAGE is not granted, and PermissionHandler receives its result.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter.withContext(this)
                .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(PermissionHandler(this))
                .check()
        }
    }

    fun setupLoader() {
        // A loader from an earlier call is stopped, so only one album collector runs.
        loaderJob?.apply {
            if (!isCancelled) {
                cancel()
            }
        }
        loaderJob = lifecycleScope.launch {
            // The block runs each time the activity reaches STARTED and is cancelled on STOP, so
            // albums are collected only while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loaderJob?.let {
                    if (!it.isCancelled && !it.isActive && !it.isCompleted) {
                        it.start()
                        return@repeatOnLifecycle
                    }
                }
                // Each return to STARTED collects afresh inside the loader job; the check above
                // only restarts a job that was created lazily and never started.
                launch {
                    getViewModel().loadAlbums().catch {
                        Timber.e(it)
                    }.collect { albums ->
                        albumPickerController.setAlbum(albums)
                        albumPickerController.requestModelBuild()


                        // An empty album list ends this emission without changing the grid or the
                        // images already loading.
                        val listAlbum = albumPickerController.getAlbum().ifEmpty {
                            null
                        } ?: return@collect
                        // The album on screen is kept if the new list still has its albumId,
                        // otherwise the first album is used; for example, showing album 7 with a
                        // new list of albums 3 and 7 keeps 7, while a list of 3 and 5 switches to
                        // 3.
                        val currentAlbum = imagePickerController.getAlbum()?.let {
                            listAlbum.find { album -> album.albumId == it.albumId }
                        } ?: listAlbum.firstOrNull() ?: return@collect

                        imagePickerController.setAlbum(currentAlbum)
                        // This runs on every emission, even when the album did not change, so
                        // image loading restarts each time the album list is emitted.
                        startLoadImages(currentAlbum)
                    }
                }
            }
        }
    }

    private fun startLoadImages(snapAlbum: SnapAlbum) {
        // The previous album's load is stopped, so only the new album feeds the grid.
        loadImagesJob?.apply {
            if (!isCancelled) {
                cancel()
            }
        }
        loadImagesJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {

                    // The pager is rebuilt for each STARTED period; cachedIn ties the cached pages
                    // to the view model's scope rather than to this collector.
                    getViewModel().loadImagePager(snapAlbum.albumId)
                        .cachedIn(getViewModel().viewModelScope).collect {
                            imagePickerController.submitData(it)
                        }
                }
            }
        }
    }

    /**
     * Nothing happens unless some app can handle the capture intent or the temp file can be
     * created; a failed file creation is logged and the camera is not opened.
     */
    override fun onCameraRequested() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {

            val photoFile: File? = try {
                getViewModel().createImageFile().also {
                    // Stored in the view model because the result callback runs later and reads
                    // the file back from there.
                    getViewModel().tempFile = it
                }
            } catch (e: IOException) {
                Timber.tag("LogService").e(e, "Unable to create camera temp file")
                null
            }

            photoFile?.also {
                // FileProvider turns the file path into a content URI under this authority, which
                // the camera app writes the photo to through EXTRA_OUTPUT.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "ixvelio.app.valvotec.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraLauncher.launch(takePictureIntent)
            }

        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful capture passes on a file URI for the stored temp file; a cancelled
            // capture leaves the picker unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                lifecycleScope.launch(Dispatchers.IO) {
                    onImageSelected(
                        Uri.fromFile(
                            getViewModel().tempFile
                        )
                    )
                }
            }
        }

    /**
     * Recording the album on the controller makes later album refreshes in setupLoader keep this
     * album instead of falling back to the first one.
     */
    override fun onAlbumSelected(album: SnapAlbum) {
        setAlbumVisible(false)
        imagePickerController.setAlbum(album)
        binding!!.tvTitle.text = album.albumName
        startLoadImages(album)
    }

    override fun onImageSelected(uri: Uri) {
        // isSampleImage is cleared before the work starts; the coroutine runs in lifecycleScope,
        // so it is cancelled if the activity is destroyed.
        isSampleImage = false
        lifecycleScope.launch(Dispatchers.IO) {
            ImageSelectedCoroutine(this@ImagePickerActivity, uri).invoke(this)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * An open album list is closed first; only when it is already hidden is the event logged and
     * the activity left.
     */
    override fun onBackPressed() {
        if (binding!!.layoutAlbum.isVisible) {
            setAlbumVisible(false)
        } else {
            Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding after super.onDestroy releases the view tree held by this activity.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, which makes a new banner every time, so at most one banner stays
        // alive while the screen is in front.
        bannerLayout?.let {
            IronSource.destroyBanner(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is shown only when the remote flag allows it; the container is emptied first
        // so repeated resumes do not stack banners.
        if (RemoteConfigRepository.isAdmobEnabled()) {
            bannerLayout = IronSourceAdsManager.createBanner(
                this,
                "Banner_GallerySelect",
                BannerAdListener(this)
            )
            bannerLayout?.let {
                binding!!.adView.removeAllViews()
                binding!!.adView.addView(it)
            }
        }

    }
}

/**
 * The picker's view model under the accessor its calls use; a member of that name would clash
 * with the getter of BaseActivity.viewModel on the JVM.
 */
private fun ImagePickerActivity.getViewModel(): ImagePickerSession = viewModel
