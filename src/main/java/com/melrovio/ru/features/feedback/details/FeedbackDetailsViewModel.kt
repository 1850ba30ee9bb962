/*
 * Reads a FeedbackModel from the opening bundle into data, then builds a toolbar whose title
 * includes that feedback's subcategory name.
 */
package com.melrovio.ru.features.feedback.details

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.utils.getString

class FeedbackDetailsViewModel(application: Application) : BaseViewModel(application) {

    private var _data = MutableLiveData<FeedbackModel>()
    val data: LiveData<FeedbackModel> = _data

    override fun initWithBundle(value: Bundle) {
        // A missing parcel leaves data unset, so the fragment's observer never fires.
        value.getParcelable<FeedbackModel>(getString(R.string.details_feedback_data))?.let {
            _data.value = it
        }

        // Must run after data is set, because the title reads data.value; it falls back to an
        // empty name.
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("Отзыв · ${data.value?.subcategory?.name ?: ""}")
            .hasNavigationIcon(false)
            .hasExitCross(true)
            .isShown(true)
            .hasShadow(false)
            .build()
    }
}
