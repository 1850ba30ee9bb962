/*
 * Loads image and video entries from the device's shared media store and turns them into rows for
 * a selectable media list. getAllMedia starts the work on the IO dispatcher. The query helper
 * reads the store's cursor and posts blank placeholder rows to the items LiveData while it reads.
 * When the query finishes, one real row per file replaces those placeholders. Media rows can be
 * parcelled, and each row's callback reads the items list to decide whether a new selection is
 * allowed.
 */
package com.melrovio.ru.features.chat.personal.dialog

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrovio.ru.App
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.chat.personal.adapter.MediaListImageOrVideoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaPickerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One picked file, carrying its content URI, display name, byte size and MIME type.
     */
    data class Media(
        val uri: Uri,
        val name: String,
        val size: Int,
        val mimeType: String
    ) : Parcelable {

        /**
         * Reads fields in the same order writeToParcel writes them, so the two must change
         * together.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Media::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        /**
         * Substring test, so any MIME type containing "video" counts.
         */
        fun isVideo(): Boolean = this.mimeType.contains("video")

        /**
         * Judged from the display name, not the MIME type. For example, "clip.mp4" gives
         * video/mp4, and "photo.png" falls through to image/jpg.
         */
        val contentType: String get() {
            if (name.contains(".mp4")) return "video/mp4"
            if (name.contains(".pdf")) return "application/pdf"
            return "image/jpg"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
            parcel.writeString(name)
            parcel.writeInt(size)
            parcel.writeString(mimeType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android's Parcelable lookup finds it on Media.
         */
        companion object CREATOR : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                return Media(parcel)
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the current rows. It is posted from the IO coroutine, so updates go through postValue
     * rather than setValue.
     */
    private val _items = MutableLiveData<List<BaseRowHolder>>(emptyList())
    val items: LiveData<List<BaseRowHolder>> = _items

    /**
     * Catches any exception during the query, logs it and returns the files collected up to that
     * point, which is an empty list if the query fails at the start.
     */
    private suspend fun getAllMediaFilesOnDevice(): List<Media> {
        val mediaFiles = mutableListOf<Media>()
        try {
            // Images and videos smaller than 48 MiB, newest first
            (getApplication<Application>() as App).applicationContext.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.MIME_TYPE
                ),
                "${MediaStore.Files.FileColumns.SIZE} < ? AND (${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})",
                arrayOf("50331648"),
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)

                // The counter rises by two per cursor row, once in the test and once below. The
                // test 2k-1 < 20 therefore holds only for rows 1 to 10, so at most ten
                // placeholders are added.
                var itemCounter = 0
                val mediaFileHolders = mutableListOf<BaseRowHolder>()
                while (cursor.moveToNext()) {
                    // Empty placeholder rows are shown while the cursor is being read
                    if (itemCounter++ + 1 < 20) mediaFileHolders.add(
                        MediaListImageOrVideoHolder(
                            Media(
                                uri = Uri.EMPTY,
                                name = "",
                                size = 0,
                                mimeType = ""
                            ),
                            false,
                            {
                                false
                            }
                        )
                    )
                    itemCounter += 1
                    _items.postValue(mediaFileHolders.toList())
                    val id = cursor.getLong(idColumn)
                    val displayName = cursor.getString(displayNameColumn)
                    val fileSize = cursor.getInt(fileSizeColumn)
                    val mimeType = cursor.getString(mimeTypeColumn)

                    // Builds the content URI from the Images or Video collection, chosen by
                    // whether the MIME type contains "image". Everything else is treated as video.
                    val contentUri = ContentUris.withAppendedId(
                        if (mimeType.contains("image")) {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else {
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }, id
                    )
                    val mediaFile = Media(
                        uri = contentUri,
                        name = displayName,
                        size = fileSize,
                        mimeType = mimeType
                    )
                    mediaFiles.add(mediaFile)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mediaFiles
    }

    /**
     * Fire-and-forget. The result arrives only through items, and calling it again starts another
     * independent scan.
     */
    fun getAllMedia() {
        viewModelScope.launch(Dispatchers.IO) {
            val media: List<Media> = getAllMediaFilesOnDevice()
            // Each row's callback receives the requested checked state and returns whether to
            // allow it.
            val newValue: List<BaseRowHolder> = media.map { item: Media ->
                MediaListImageOrVideoHolder(
                    item,
                    false,
                    {
                        // Selecting is allowed while at most two rows are already checked, so a
                        // third can still be added. Unchecking is always allowed. If the count
                        // throws, for example on a cast to the holder type, selection is allowed.
                        if (it) {
                            try {
                                _items.value?.count {
                                    (it as MediaListImageOrVideoHolder).checked
                                }!! <= 2
                            } catch (e: Exception) {
                                true
                            }
                        } else true
                    }
                )
            }
            // Replaces the placeholder rows with the full list in a single post.
            _items.postValue(newValue)
        }
    }

}
