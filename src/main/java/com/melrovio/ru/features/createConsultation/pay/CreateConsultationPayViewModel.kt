/*
 * Holds the state of the pay screen. It reads the consultation payment data from the argument
 * bundle, tracks the four card fields and enables the pay button only when each field has its
 * expected length. It then sends a new-card payment request. initWithBundle must run before
 * createConsultation, because data is lateinit and is read while the request is built. The button
 * state is written by checkFill on each edit and by the request's loading and finish callbacks. A
 * non-empty result opens a web payment screen, while an empty one shows a success message and
 * closes the flow.
 */
package com.melrovio.ru.features.createConsultation.pay

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.CreatePaymentNewCardModel
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.createConsultation.pay.entity.DataForPayConsultation
import com.melrovio.ru.features.createConsultation.pay.entity.WebPaymentModel
import com.melrovio.ru.utils.getString
import retrofit2.HttpException

class CreateConsultationPayViewModel(
    application: Application,
    private val consultationsInteractor: IConsultationsInteractor
) : BaseViewModel(application) {

    /**
     * Set only in initWithBundle. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var data: DataForPayConsultation

    private val _setTotalPrice = MutableLiveData<String>()
    val setTotalPrice: LiveData<String> = _setTotalPrice

    private val _setActionState = MutableLiveData<ProgressButton.State>()
    val setActionState: LiveData<ProgressButton.State> = _setActionState

    private val _setActionTitle = MutableLiveData<String>()
    val setActionTitle: LiveData<String> = _setActionTitle

    override fun initWithBundle(value: Bundle) {
        // The !! throws a NullPointerException if the bundle has no parcelable under this key. The
        // button starts disabled because all four card fields are still empty.
        data = value.getParcelable(getString(R.string.create_consultation_pay_create_consultation))!!
        _setTotalPrice.value = data.costText
        _setActionState.value = ProgressButton.State.Disable
        _setActionTitle.value = "Оплатить ${data.costText}"
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .hasNavigationIcon(true)
            .setTitle("Оплата")
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    /**
     * The fields start empty, so checkFill keeps the button disabled until every watcher has
     * reported a value of the right length.
     */
    private var cardNumber: String = ""
    private var cardExpireMonth: String = ""
    private var cardExpireYear: String = ""
    private var cardCSV: String = ""

    /**
     * toInt throws NumberFormatException on text that is not numeric. For example, a year entry of
     * "27" becomes "2027" and then 2027. Errors are routed by status: 500 goes to
     * showErrorPayment, and everything else goes to handlerError. onFinish re-enables the button
     * after each request.
     */
    fun createConsultation() {
        doQuery(
            consultationsInteractor.createConsultationWithPaymentNewCard(
                CreatePaymentNewCardModel(
                    consultantUserId = data.consultantUserId,
                    amount = data.cost,
                    successUrl = "https://shop.example/success",
                    failUrl = "https://shop.example/fail",
                    expireMonth = cardExpireMonth.toInt(),
                    // the form holds a two-digit year
                    expireYear = ("20$cardExpireYear").toInt(),
                    pan = cardNumber,
                    csc = cardCSV
                ),
                consultationId = data.consultationId
            ),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                if (!it.isNullOrEmpty()) {
                    // A non-empty result is wrapped together with the same success and fail
                    // addresses that were sent in the request.
                    val model = WebPaymentModel(it, "https://shop.example/success", "https://shop.example/fail")
                    val bundle = bundleOf(
                        getString(R.string.basket_order_card_payment_enter_code_payment_data) to model
                    )
                    navigateTo(R.id.ToWebPaymentFragment, bundle)
                } else {
                    // A null or empty result counts as a completed payment without a web step.
                    stateBase.value = StateBase.ShowSnackOk("Вы успешно оплатили и записались на консультацию")
                    navigateTo(R.id.ToCloseNavigationCreateConsultation)
                }
            },
            resultError = { e, s ->
                if (e is HttpException && e.code() == 500) showErrorPayment()
                else handlerError(e, s)
            },
            onLoading = {
                _setActionState.value = ProgressButton.State.Progress
            },
            onFinish = {
                _setActionState.value = ProgressButton.State.Enable
            }
        )
    }

    /**
     * Removes the mask's spaces. For example, "1234 5678 9012 3456" becomes 16 characters.
     */
    fun setCardNumber(value: String) {
        cardNumber = value.replace(" ", "")
        checkFill()
    }

    fun setCardExpireMonth(value: String) {
        cardExpireMonth = value
        checkFill()
    }

    fun setCardExpireYear(value: String) {
        cardExpireYear = value
        checkFill()
    }

    fun setCardCSV(value: String) {
        cardCSV = value
        checkFill()
    }

    /**
     * Checks lengths only, not digit content or value ranges. Each setter calls this, so the
     * button state follows the latest edit to any field.
     */
    private fun checkFill() {
        if (cardNumber.length == 16
            && cardExpireMonth.length == 2
            && cardExpireYear.length == 2
            && cardCSV.length == 3
        ) {
            _setActionState.value = ProgressButton.State.Enable
        } else {
            _setActionState.value = ProgressButton.State.Disable
        }
    }

    /**
     * Used only for HTTP 500 responses from the payment request.
     */
    private fun showErrorPayment() {
        stateBase.value = StateBase.ShowSnackError("Ошибка оплаты")
    }
}
