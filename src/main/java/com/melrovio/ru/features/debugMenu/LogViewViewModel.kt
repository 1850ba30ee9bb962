/*
 * Streams recent OkHttp client log lines from the device logcat to an observer as LiveData. The
 * logcat output is read on the IO dispatcher, which keeps the blocking read off the main thread.
 */
package com.melrovio.ru.features.debugMenu

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melrovio.ru.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class LogViewViewModel(application: Application) : BaseViewModel(application) {

    private val _logOutput = MutableLiveData("")
    val logOutput: LiveData<String> = _logOutput

    // Emits the last OkHttp client log lines read from logcat, one line at a time.
    fun logCatOutput() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // With -t 5000, logcat prints at most the last 5000 matching lines and then exits, so
        // useLines reaches the end and closes the reader.
        Runtime.getRuntime().exec("logcat -s okhttp.OkHttpClient -t 5000")
                .inputStream
                .bufferedReader()
                .useLines { lines -> lines.forEach { line -> emit(line) } }
    }

}
