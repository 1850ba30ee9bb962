// Stand-in for com.atwa.filepicker (not served here): picks a PDF with the system picker and copies it to a file.
package com.atwa.filepicker.core

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File

class FilePicker private constructor(private val fragment: Fragment) {

    class PdfMeta(val name: String?, val file: File?)

    private var onPdf: ((PdfMeta?) -> Unit)? = null

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onPdf?.invoke(uri?.let(::copy))
    }

    fun pickPdf(onPicked: (PdfMeta?) -> Unit) {
        onPdf = onPicked
        launcher.launch("application/pdf")
    }

    private fun copy(uri: Uri): PdfMeta? {
        val resolver = fragment.requireContext().contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "document.pdf"
        val file = File(fragment.requireContext().cacheDir, name.substringAfterLast('/'))
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return PdfMeta(name, file)
    }

    companion object {
        fun getInstance(fragment: Fragment) = FilePicker(fragment)
    }
}
