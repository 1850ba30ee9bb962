/*
 * Backs a screen that shows an image, PDF or video sent in a chat, and lets the user save it to
 * Downloads. initWithBundle reads the media type and link from the Bundle. Image links go straight
 * to the view. PDF and video files are read from the app's files directory if already there, or
 * else fetched through interactorChat.getFile and written there first. For images, the view must
 * pass the loaded bitmap to saveImageToFile before calling downloadMedia, because only that call
 * sets imageFile. downloadMedia copies the local file into Downloads, using MediaStore on Android
 * Q and newer or a direct file copy before that.
 */
package com.melrovio.ru.features.chat.personal

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.ru.App
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.utils.SingleLiveEvent

import java.io.File

class ViewMediaViewModel(
    application: Application,
    val interactorChat: IChatsInteractor
) : BaseViewModel(application) {

    private val _imageLink: SingleLiveEvent<String> = SingleLiveEvent()
    private val _mediaType = MutableLiveData(MediaType.IMAGE)
    /**
     * Stays null until saveImageToFile runs, so downloadMedia on an image before that throws at
     * its !!.
     */
    private var imageFile: File? = null
    internal val _pdfFile: SingleLiveEvent<File> = SingleLiveEvent()
    internal val _videoFile: SingleLiveEvent<File> = SingleLiveEvent()

    val imageLink: LiveData<String> get() = _imageLink
    val mediaType: LiveData<MediaType> get() = _mediaType
    val pdfFile: LiveData<File> get() = _pdfFile
    val videoFile: LiveData<File> get() = _videoFile

    override fun initWithBundle(value: Bundle) {
        // Получаем тип медиа
        val typeString = value.getString("MEDIA_TYPE", "")
        // The type is picked by substring, and pdf is tested first, so "application/pdf" gives PDF
        // and "video/mp4" gives VIDEO. A string with neither, or a missing key, falls back to
        // IMAGE.
        _mediaType.value = when {
            typeString.contains("pdf") -> MediaType.PDF
            typeString.contains("video") -> MediaType.VIDEO
            else -> MediaType.IMAGE
        }

        // Получаем данные
        val mediaLink = value.getString("MEDIAL_LINK", "")

        // Устанавливаем значение
        when (_mediaType.value) {
            MediaType.IMAGE -> {
                _imageLink.value = mediaLink
            }
            MediaType.VIDEO -> {
                getFileCached(mediaLink)
            }
            MediaType.PDF -> {
                getFileCached(mediaLink)
            }
            null -> {
                stateBase.value = StateBase.ShowSnackError("Ошибка при получении файла")
            }
        }

        // Настраиваем toolbar
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .hasNavigationIcon(false)
            .hasShadow(false)
            .hasExitCross(false)
            .build()
    }

    fun downloadMedia(context: Context) {
        // Определяем файл для сохранения
        val fileSave: File = when (_mediaType.value) {
            // Each !! throws if the matching file has not been produced yet, for example while a
            // PDF or video request is still running.
            MediaType.IMAGE -> imageFile!!
            MediaType.VIDEO -> _videoFile.value!!
            MediaType.PDF -> _pdfFile.value!!
            null -> {
                stateBase.value = StateBase.ShowSnackError("Не удалось загрузить файл")
                return
            }
        }

        // Вызываем соответствующий метод для сохранения
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            saveFileQStyle(context, fileSave)
        else
            saveFileOldStyle(fileSave)
    }

    private fun saveFileOldStyle(fileSave: File) {
        // Keeps the cached file's name, so an existing Downloads file with that name is
        // overwritten, since outputStream truncates it.
        val fileNew = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileSave.name
        )
        fileSave.inputStream().use { input ->
            fileNew.outputStream().use { output -> input.copyTo(output) }
        }
    }

    private fun saveFileQStyle(context: Context, fileSave: File) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileSave.name)
            // The MIME type comes from the media type alone, not from the file's real content or
            // extension.
            put(MediaStore.MediaColumns.MIME_TYPE, when (_mediaType.value) {
                MediaType.IMAGE -> "image/jpeg"
                MediaType.VIDEO -> "video/mp4"
                MediaType.PDF -> "application/pdf"
                else -> "application/octet-stream"
            })
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        // Вставляем запись
        val contentResolver = context.contentResolver
        // insert can return null. Then nothing is copied and no message is shown.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        // Копируем файл
        uri?.let {
            fileSave.inputStream().use { input ->
                contentResolver.openOutputStream(it).use { output ->
                    input.copyTo(output!!, DEFAULT_BUFFER_SIZE)
                }
            }
        }
    }

    // Сохраняем загруженное изображение в файл
    fun saveImageToFile(bitmap: Bitmap) {
        val imageName = _imageLink.value
        // The name is the link's text after its last slash plus ".jpg". For example,
        // ".../files/abc" becomes "abc.jpg". A null link gives "null.jpg".
        val imageFile = File(
            (getApplication<Application>() as App).filesDir,
            "${imageName?.substringAfterLast("/")}.jpg"
        )
        val out = imageFile.outputStream()
        // 100 is the highest JPEG quality. The stream is closed only if compress returns normally.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.close()
        this.imageFile = imageFile
    }

    // Получить файл по id
    private fun getFileCached(fileId: String) {
        // Тип файла
        val type = _mediaType.value
        if (type == null) {
            stateBase.value = StateBase.ShowSnackError("Ошибка при определении типа файла")
            return
        }

        if (type == MediaType.IMAGE) {
            stateBase.value = StateBase.ShowSnackWarning("Неверный способ получения изображения")
            return
        }

        val directory = (getApplication<Application>() as App).filesDir

        // Файл - в кеше, или получаем из запроса
        val fileForCheck = File(directory, "$fileId.${type.extension}")
        if (fileForCheck.exists()) {
            when (type) {
                MediaType.PDF -> _pdfFile.value = fileForCheck
                MediaType.VIDEO -> _videoFile.value = fileForCheck
                else -> {}
            }
        } else {
            // Only runs on a cache miss. On success, the response body is written to the same path
            // checked above.
            doQuery(
                interactorChat.getFile(fileId),
                ExceptionStrategy.ErrorSnackBar,
                false,
                resultSuccess = { file ->
                    val out = fileForCheck.outputStream()
                    try {
                        // bytes() reads the whole body into memory before writing.
                        out.use { it.write(file.bytes()) }
                    } catch (e: Exception) {
                        // Removes the partly written file so a later exists() check does not treat
                        // it as a valid cache hit. The error is then rethrown.
                        fileForCheck.delete()
                        throw e
                    }
                    when (type) {
                        // Published only after the write succeeded, so observers always get a
                        // complete file.
                        MediaType.VIDEO -> _videoFile.value = fileForCheck
                        MediaType.PDF -> _pdfFile.value = fileForCheck
                        else -> {}
                    }
                }
            )
        }
    }
}
