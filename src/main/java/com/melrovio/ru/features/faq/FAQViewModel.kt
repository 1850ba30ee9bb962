/*
 * Turns a FAQModel passed in a Bundle into question and answer LiveData, then sets up the screen's
 * bars. Both LiveData fields start with no value, so observers receive nothing until
 * initWithBundle fills them. That call then shows a titled toolbar with a navigation icon and
 * shadow, and it also shows the bottom bar.
 */
package com.melrovio.ru.features.faq

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.FAQModel
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.utils.getString

class FAQViewModel(application: Application) : BaseViewModel(application) {
    private val _setQuestion = MutableLiveData<String>()
    val setQuestion: LiveData<String> get() = _setQuestion

    private val _setAnswer = MutableLiveData<String>()
    val setAnswer: LiveData<String> get() = _setAnswer

    override fun initWithBundle(value: Bundle) {
        // The FAQModel is read under the key stored in R.string.faq_data. If no parcelable is
        // stored under that key, the !! operator throws a NullPointerException.
        val faqModel: FAQModel = value.getParcelable(getString(R.string.faq_data))!!
        faqModel.apply {
            _setAnswer.value = answer
            _setQuestion.value = question
        }
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .setTitle("Вопросы и ответы")
            .hasNavigationIcon(true)
            .hasShadow(true)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

}
