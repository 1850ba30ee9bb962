/*
 * Bundles an OverlapView.Type with an optional callback matching OverlapView.doCustomActions.
 */
package com.melrovio.ru.base.overlap

import android.view.View

class OverlapViewData(
        val value: OverlapView.Type,
        val doCustomActions: ((view: View) -> Unit)? = null
)
