/*
 * Shows one media item (an image, a video or a PDF view) and offers close and download menu
 * actions. The view model drives the screen through LiveData. A new image link is loaded with
 * Glide into the image view, and its bitmap is passed back to the view model to be written to a
 * file. A new video file builds an ExoPlayer and attaches it to the player view, and the media
 * type decides which of the three views is visible. A transparent, secure surface is laid over the
 * content when the view is created.
 */
package com.melrovio.ru.features.chat.personal

import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SurfaceHolder
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.BaseViewModel.StateBase
import com.melrovio.ru.databinding.FragmentViewMediaBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.vibrateShort
import com.melrovio.ru.utils.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ViewMediaFragment : BaseFragment<ViewMediaViewModel>(R.layout.fragment_view_media, scopeName = ScopeInfo.Chat) {
    override val vm by viewModel<ViewMediaViewModel>()
    private val vb: FragmentViewMediaBinding by viewBinding(FragmentViewMediaBinding::bind)
    /**
     * Set only in onStop from the player view and released in onDestroy; it stays null if the
     * fragment was never stopped.
     */
    private var player: Player? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the close and download items never
        // appear.
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_download, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                navigateUp()
                true
            }
            // Only exceptions thrown directly by downloadMedia are caught: they show an error
            // snack with the exception text and return false. On success a fixed saved message is
            // shown and the device vibrates briefly.
            R.id.download -> {
                try {
                    vm.downloadMedia(requireContext())
                    vm.stateBase.value = StateBase.ShowSnackOk("Файл сохранён")
                    context?.vibrateShort()
                    true
                } catch (e: Exception ) {
                    vm.stateBase.value = StateBase.ShowSnackError(e.toString())
                    false
                }
            }
            else -> {false}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProtectionSurface()
    }

    override fun onPause() {
        vb.playerView.player?.pause()
        super.onPause()
    }

    override fun onStop() {
        // Playback is turned off before stop so the player does not resume by itself if it is
        // prepared again.
        vb.playerView.player?.playWhenReady = false
        vb.playerView.player?.stop()
        // The reference is kept here because by onDestroy the view, and so the binding's player
        // view, may already be gone.
        player = vb.playerView.player
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the player captured in onStop without touching the destroyed view.
        player?.release()
        super.onDestroy()
    }

    // Transparent secure surface layered on top of the media content
    private fun setupProtectionSurface() {
        with(vb.protectionSurface) {
            holder.addCallback(object : SurfaceHolder.Callback2 {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    Log.d("SurfaceView", "surfaceCreated")
                    // lockCanvas can return null when the surface is not ready, and then nothing
                    // is drawn. Otherwise it is cleared to fully transparent so the overlay does
                    // not hide the media.
                    val canvas = holder.lockCanvas()
                    if (canvas != null) {
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        holder.unlockCanvasAndPost(canvas)
                    }
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    Log.d("SurfaceView", "surfaceChanged")
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    Log.d("SurfaceView", "surfaceDestroyed")
                }

                override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                    Log.d("SurfaceView", "surfaceRedrawNeeded")
                }
            })
            // Z-order on top with a transparent pixel format puts the cleared surface above the
            // window content. setSecure keeps the surface content out of screenshots and off
            // non-secure displays.
            setZOrderOnTop(true);
            getHolder().setFormat(PixelFormat.TRANSPARENT);
            setSecure(true)
        }
    }

    override fun initCustomObservers(){
        // Each emitted link starts a new Glide load tied to the root view's lifecycle.
        vm.imageLink.observe(viewLifecycleOwner) { imageLink ->
            GlideApp.with(vb.root)
                .load(GlideUrl(imageLink))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        vb.imageView.setImageDrawable(resource)
                        // Writing the bitmap to a file runs on the IO dispatcher in the view
                        // model's scope, so it outlives this view and keeps disk work off the main
                        // thread. Only a BitmapDrawable is written; other drawables are skipped.
                        val bitmap = (resource as? BitmapDrawable)?.bitmap
                        if (bitmap != null) {
                            vm.viewModelScope.launch(Dispatchers.IO) {
                                vm.saveImageToFile(bitmap)
                            }
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A failed load leaves the image view unchanged and only reports the
                        // error.
                        vm.stateBase.value = StateBase.ShowSnackError("Ошибка при загрузке изображения")
                    }

                    // Nothing is released here, so the image view keeps the last drawable it was
                    // given.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        vm.pdfFile.observe(viewLifecycleOwner){

        }

        // Every emitted file builds a fresh player with its own renderers factory.
        vm.videoFile.observe(viewLifecycleOwner) { videoFile ->
            val renderersFactory = DefaultRenderersFactory(requireContext())

            // Extension renderers are enabled, and decoder fallback tries a lower-priority decoder
            // if the first one fails to initialise.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
            renderersFactory.setEnableDecoderFallback(true)

            val playerView = vb.playerView
            val player =
                ExoPlayer.Builder(requireContext(), renderersFactory)
                    .build()
            val mediaItem = MediaItem.Builder().setUri(videoFile.toUri()).setMimeType("application/vnd.dvb.ait").build()
            // Limits track selection to video no larger than standard definition.
            player.trackSelectionParameters =
                player.trackSelectionParameters.buildUpon().setMaxVideoSizeSd().build()
            player.setMediaItem(mediaItem)
            // Playback is requested before the player is attached to the view; the view only
            // renders what the player produces.
            player.prepare()
            player.play()
            playerView.player = player
        }

        // Each known type makes exactly one of the three views visible; any other value leaves the
        // visibilities as they were.
        vm.mediaType.observe(viewLifecycleOwner) {
            when (it) {
                MediaType.IMAGE -> with(vb) {
                    imageView.visibility = View.VISIBLE
                    pdfView.visibility = View.GONE
                    playerView.visibility = View.GONE
                }

                MediaType.VIDEO -> with(vb) {
                    imageView.visibility = View.GONE
                    pdfView.visibility = View.GONE
                    playerView.visibility = View.VISIBLE
                }

                MediaType.PDF -> with(vb) {
                    imageView.visibility = View.GONE
                    pdfView.visibility = View.VISIBLE
                    playerView.visibility = View.GONE
                }

                else -> {}
            }
        }
    }
}
