/*
 * Holds the settings for an alert dialog (style, title, message, button texts, a two-line-buttons
 * flag and three callbacks) and fills them through a fluent inner Builder. newBuilder creates the
 * outer object and returns a Builder bound to it. Each setter writes straight into that outer
 * object, and build hands the same object back.
 */
package com.melrovio.ru.base.dialog

import android.content.DialogInterface
import androidx.annotation.StyleRes
import com.melrovio.ru.R

/**
 * The constructor is private, so newBuilder is the only way to get an instance, and every instance
 * comes with a Builder.
 */
class AlertDialogBuilder private constructor() {

    /**
     * If setStyle is never called, this stays R.style.AlertDialogTheme.
     */
    @StyleRes
    var style: Int = R.style.AlertDialogTheme
        private set

    var title: String? = null
        private set

    var message: String? = null
        private set

    var positiveButtonText: String? = null
        private set

    var negativeButtonText: String? = null
        private set

    /**
     * Unlike the other fields, this one has a public setter, so it can still be changed after
     * build.
     */
    var twoLinesButtons: Boolean = false

    /**
     * The dialog is the receiver here, so the lambda can call DialogInterface members such as
     * dismiss directly.
     */
    var positiveButtonClickListener: (DialogInterface.() -> Unit)? = null
        private set

    var negativeButtonClickListener: (DialogInterface.() -> Unit)? = null
        private set

    var onDismissListener: (DialogInterface.() -> Unit)? = null
        private set

    companion object {
        fun newBuilder() = AlertDialogBuilder().Builder()
    }

    /**
     * As an inner class, the Builder keeps a reference to the AlertDialogBuilder that created it
     * and assigns that object's private-set fields through it.
     */
    inner class Builder {

        fun setStyle(@StyleRes value: Int): Builder {
            style = value
            return this
        }

        fun setTitle(value: String?): Builder {
            title = value
            return this
        }

        fun setMessage(value: String?): Builder {
            message = value
            return this
        }

        fun setPositiveButtonText(value: String?): Builder {
            positiveButtonText = value
            return this
        }

        fun setNegativeButtonText(value: String?): Builder {
            negativeButtonText = value
            return this
        }

        fun setTwoLinesButtons(value: Boolean): Builder {
            twoLinesButtons = value
            return this
        }

        fun setPositiveButtonClickListener(value: (DialogInterface.() -> Unit)?): Builder {
            positiveButtonClickListener = value
            return this
        }

        fun setNegativeButtonClickListener(value: (DialogInterface.() -> Unit)?): Builder {
            negativeButtonClickListener = value
            return this
        }

        fun setOnDismissListener(value: (DialogInterface.() -> Unit)?): Builder {
            onDismissListener = value
            return this
        }

        /**
         * This returns the same object the setters wrote to, not a copy, so calling setters on
         * this Builder later still changes what build returned.
         */
        fun build(): AlertDialogBuilder {
            return this@AlertDialogBuilder
        }
    }
}
