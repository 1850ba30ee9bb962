/*
 * Shows a bottom sheet where the user picks images or videos from a three-column grid, adds an
 * optional message and sends the choice back to the caller as a fragment result. initUIContent
 * builds the views, then calls requestPermission. The permission callback checks which media
 * access the user granted, then either loads media through the view model or shows a toast. The
 * items the view model publishes fill the grid. The equalizer value of the square layout is shared
 * state that the send panel's layout listener raises while the keyboard is open and resets to 0
 * once it closes.
 */
package com.melrovio.ru.features.chat.personal.dialog

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.base.PermissionFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.features.chat.personal.adapter.AdaptiveSquareLayout
import com.melrovio.ru.features.chat.personal.adapter.MediaListImageOrVideoHolder
import com.melrovio.ru.features.chat.personal.adapter.adapterMediaListImageOrVideoDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MediaPickerDialog : BaseBottomSheetDialog() {
    /**
     * The inflated layout is attached straight to the root container passed to initUIContent, with
     * no scroll wrapper from the base dialog.
     */
    override val useScrollRoot = false

    private val vm: MediaPickerViewModel by viewModel()

    override val title: String? get() {
        return "Выберите фото или видео"
    }

    override val textAppearance: Int? get() {
        return R.style.Widget_WBP_Text_Title_H6
    }

    private var windowHeight: Int = 0

    private var adaptiveSquareLayout: AdaptiveSquareLayout? = null

    private var etMessage: EditText? = null

    private var rlSendMedia: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        windowHeight = activity?.window?.decorView?.bottom ?: 0
    }

    override fun initUIContent(rootScroll: ViewGroup) {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.dialog_media_picker, rootScroll, true)
        etMessage = v.findViewById(R.id.etMessage)
        adaptiveSquareLayout = v.findViewById<AdaptiveSquareLayout>(R.id.aslLayout)

        rlSendMedia = v.findViewById(R.id.rlSendMedia)
        // While the keyboard is shown, grow the square layout so the send panel stays fully visible
        rlSendMedia?.addOnLayoutChangeListener { view, i, i2, i3, i4, i5, i6, i7, i8 ->
            val insets = ViewCompat.getRootWindowInsets(v)!!
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // With the keyboard hidden, the extra space is dropped entirely rather than reduced
            // step by step.
            if (!keyboardVisible) {
                adaptiveSquareLayout?.setEqualizerValue(0)
                adaptiveSquareLayout?.requestLayout()
                return@addOnLayoutChangeListener
            }

            val asl = adaptiveSquareLayout ?: return@addOnLayoutChangeListener

            val rect = Rect()

            // The visible rect is only the part of the panel that is on screen. If the panel is
            // 120 px tall and only 80 px show, the equalizer grows by 40.
            if (view.getGlobalVisibleRect(rect)) {
                val visibleRectHeight = rect.bottom - rect.top
                val viewHeight = view.height
                if (visibleRectHeight < viewHeight) {
                    asl.setEqualizerValue(asl.getEqualizerValue() + (viewHeight - visibleRectHeight))
                    asl.requestLayout()
                    // Waits 100 ms before laying out the panel again, so the square layout's new
                    // size has been applied and the listener can measure again. Uses the view
                    // model's scope on the main thread.
                    vm.viewModelScope.launch(Dispatchers.Main) {
                        delay(100L)
                        rlSendMedia?.requestLayout()
                    }
                }
            } else {
                // When no part of the panel is visible, the whole panel height is added in one
                // step.
                asl.setEqualizerValue(asl.getEqualizerValue() + view.height)
                asl.requestLayout()
            }
        }

        adapter = BaseRowHolderAdapter(adapterMediaListImageOrVideoDelegate())
        recycler = v.findViewById(R.id.rvMedia)
        // Three columns, vertical scrolling. setHasFixedSize tells the RecyclerView that changes
        // to its content will not change its own size.
        recycler?.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        recycler?.adapter = adapter
        recycler?.setHasFixedSize(true)

        v.findViewById<FrameLayout>(R.id.flSendMessage).setOnClickListener {
            // Every adapter item is cast to MediaListImageOrVideoHolder, so the adapter must hold
            // only that type. If the adapter is null, an empty list is sent.
            val selectedMedia = ArrayList((adapter?.getItems())?.filter {
                (it as MediaListImageOrVideoHolder).checked
            }?.map { (it as MediaListImageOrVideoHolder).media } ?: listOf())

            val requestKey = getString(R.string.media_picker_media_list)
            // The request key and the bundle key for the list use the same string resource. The
            // caller has to listen on that key and read both entries from the bundle.
            setFragmentResult(
                requestKey = requestKey,
                result = Bundle().apply {
                    putParcelableArrayList(getString(R.string.media_picker_media_list), selectedMedia)
                    // A missing text field is sent as an empty string, never as null.
                    putString(getString(R.string.media_picker_text), etMessage?.text?.toString() ?: "")
                }
            )
            dismiss()
        }

        vm.items.observe(viewLifecycleOwner) { items ->
            adapter?.update(items)
        }

        // Runs on every call to initUIContent. If permission was already granted, the callback
        // still fires and loads the media.
        requestPermission()
    }

    private fun requestPermission() {
        // From API 34 on, the request also asks for access to user-selected media only. API 33
        // asks for the image and video permissions. Older versions ask only for the storage read
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestPermissions.launch(
                arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.launch(
                arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                )
            )
        } else {
            requestPermissions.launch(
                arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                )
            )
        }
    }

    private var adapter: BaseRowHolderAdapter? = null

    private var recycler: RecyclerView? = null

    /**
     * Registered in a field initializer, which happens before the fragment is created, as the
     * Activity Result API requires. The map of granted permissions is ignored;
     * checkMediaPermissionLevel reads the current permission state instead.
     */
    private val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        val full: () -> Unit = { vm.getAllMedia() }

        // Full access, partial access and access on older versions all lead to the same full media
        // load. Only the denied case behaves differently.
        checkMediaPermissionLevel(
            fullApi33 = full,
            partialApi34 = full,
            fullOldApi = full,
            denied = {
                Toast.makeText(context, "Вы запретили доступ к хранилищу", Toast.LENGTH_LONG).show()
            }
        )
    }

        /**
         * Checks in a fixed order and runs the first callback that matches. First full access on
         * API 33+, where either images or video is enough. Then user-selected access on API 34+.
         * Then the storage read permission. Otherwise denied. Example: on API 34 with only
         * user-selected access, partialApi34 runs.
         */
        private fun checkMediaPermissionLevel(
            fullApi33: () -> Unit = {},
            partialApi34: () -> Unit = {},
            fullOldApi: () -> Unit = {},
            denied: () -> Unit,
        ) {
            // Without an attached context, nothing can be checked, so denied runs.
            val context = context ?: return denied()


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (
                ContextCompat.checkSelfPermission(
                    context,
                    PermissionFragment.PermissionType.READ_MEDIA_IMAGES.value
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    PermissionFragment.PermissionType.READ_MEDIA_VIDEO.value
                ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fullApi33()
                    return
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val partProvided = ContextCompat.checkSelfPermission(
                    context,
                    PermissionFragment.PermissionType.READ_MEDIA_VISUAL_USER_SELECTED.value
                ) == PackageManager.PERMISSION_GRANTED

                if (partProvided) {
                    partialApi34()
                    return
                }
            }


            // Also checked on API 33 and later when neither media permission was granted.
            val readPermission = ContextCompat.checkSelfPermission(
                context,
                PermissionFragment.PermissionType.READ_EXTERNAL_STORAGE.value
            ) == PackageManager.PERMISSION_GRANTED

            if (readPermission) {
                fullOldApi()
                return
            }

            denied()
        }
}
