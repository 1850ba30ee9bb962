/*
 * Passes its context, parent, content view and content callback straight to
 * BaseTransientBottomBar, adding no behaviour of its own.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class TopSlideSnackBar(
    context: Context,
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) :
    BaseTransientBottomBar<TopSlideSnackBar>(
        context,
        parent,
        content,
        contentViewCallback
    )
