/*
 * Prepares the detail screen for one finance operation from a FinanceModel passed in the arguments
 * bundle, and fetches its receipt link on request. initWithBundle must run before
 * getPaymentReceipt, because it sets the paymentId that the receipt query uses. Each piece of
 * screen state is a private MutableLiveData exposed to the fragment as read-only LiveData.
 */
package com.melrovio.ru.features.finances.detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.FinanceModel
import com.melrovio.domain.iRepositories.entity.FinanceType
import com.melrovio.domain.interactors.contract.IFinanceInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton

class DetailFinanceViewModel(
    application: Application,
    val financeInteractor: IFinanceInteractor
): BaseViewModel(application) {

    /**
     * Set only in initWithBundle; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentId: String

    private val _setVisiblePreviewReceipt = MutableLiveData<Boolean>()
    val setVisiblePreviewReceipt: LiveData<Boolean> = _setVisiblePreviewReceipt

    private val _setStatePreviewReceipt = MutableLiveData<ProgressButton.State>()
    val setStatePreviewReceipt: LiveData<ProgressButton.State> = _setStatePreviewReceipt

    private val _setUIHeader = MutableLiveData<FinanceModel>()
    val setUIHeader: LiveData<FinanceModel> = _setUIHeader

    private val _setCreatedDate = MutableLiveData<String>()
    val setCreatedDate: LiveData<String> = _setCreatedDate

    private val _setComment = MutableLiveData<String>()
    val setComment: LiveData<String> = _setComment


    override fun initWithBundle(value: Bundle) {
        // The !! makes a bundle without a FinanceModel under this key fail at once with a
        // NullPointerException.
        val request = value.getParcelable<FinanceModel>("FINANCE_DETAIL_DATA")!!

        paymentId = request.paymentId

        // The receipt button is offered only for PAYMENT operations.
        _setVisiblePreviewReceipt.value = (request.type == FinanceType.PAYMENT)
        _setUIHeader.value = request

        _setCreatedDate.value = DateFormats.format_d_MMMM_yyyy.format(request.createDt)

        // TRANSFER shows the type's comment alone. Every other type appends the consultation's
        // subcategory name in double quotes, so it relies on consultation being present.
        _setComment.value = if (request.type == FinanceType.TRANSFER) request.type.comment else request.type.comment + " \"${request.consultation.subcategory.name}\""

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("Детали операции")
            .hasShadow(true)
            .hasNavigationIcon(true)
            .build()

        // Keeps the bottom navigation bar visible on this screen.
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    fun getPaymentReceipt() {
        // On success the returned URL opens the web screen titled "Чек". onLoading puts the button
        // into Progress, and onFinish returns it to Enable. Errors are shown with the
        // ErrorSnackBar strategy.
        doQuery(
            query = financeInteractor.getUrlReceiptByPaymentId(paymentId),
            exceptionStrategy = BaseViewModel.ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                navigateTo(ScreenTransitionNew(
                    screenId = R.id.ToWebFragment,
                    data = listOf(
                        CustomBundle(KeyBundle.WEB_TITLE, "Чек"),
                        CustomBundle(KeyBundle.WEB_URL, it)
                    )
                ))
            },
            onLoading = { _setStatePreviewReceipt.value = ProgressButton.State.Progress },
            onFinish = { _setStatePreviewReceipt.value = ProgressButton.State.Enable }
        )
    }
}
