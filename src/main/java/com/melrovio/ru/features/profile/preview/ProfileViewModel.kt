/*
 * Backs a profile screen that shows either the signed-in user's profile or a consultant's profile,
 * chosen by an id passed in a Bundle. initWithBundle sets up the bottom bar and toolbar, then asks
 * the interactor for user info, keeping the result in data. It then builds a list of TypeHolder
 * rows. updateAdapter turns those rows into row holders published through items. An expand click
 * rebuilds the list from the same TypeHolder values and maps it again. The public actions raise
 * dialog, navigation, PDF and share events on the base state.
 */
package com.melrovio.ru.features.profile.preview

import android.app.Application
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.Urls
import com.melrovio.domain.iRepositories.entity.UserModelFull
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.INotificationInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.profile.preview.adapter.ItemProfileRegular1Holder
import com.melrovio.ru.features.profile.preview.adapter.ItemProfileRegular3Holder
import com.melrovio.ru.features.profile.preview.adapter.ItemProfileRegular4Holder
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getString

class ProfileViewModel(
    application: Application,
    private val interactor: IProfileInteractor,
    private val consultantInteractor: IConsultantInteractor,
    private val notificationInteractor: INotificationInteractor
) : BaseViewModel(application) {

    /**
     * Set only by the success callback in getData, so reads must check isInitialized first, as
     * toShare does.
     */
    private lateinit var data: UserModelFull
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>>
        get() = _items

    private val _hasNewNotifications = MutableLiveData<Boolean>()
    val hasNewNotifications: LiveData<Boolean>
        get() = _hasNewNotifications

    override fun initWithBundle(value: Bundle) {

        // Bundle.getInt returns 0 when the key is absent, so a missing id falls into the
        // own-profile branch below.
        val consultantId = value.getInt(getString(R.string.profile_consultant_id))
        val consultantName =
            value.getString(getString(R.string.profile_consultant_name), "")

        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()

        // An id of 0 means the signed-in user's own profile, which gets a fixed title and no
        // navigation icon; any other id shows the consultant's name and a navigation icon.
        if (consultantId == 0) {
            stateToolbar.value = ToolbarBuilder.newBuilder()
                .setTitle("Профиль")
                .hasShadow(true)
                .hasNavigationIcon(false)
                .build()
        } else {
            stateToolbar.value = ToolbarBuilder.newBuilder()
                .setTitle(consultantName)
                .hasShadow(true)
                .hasNavigationIcon(true)
                .build()
        }

        getData(consultantId)
    }

    private fun getData(userId: Int) {

        // The no-argument getInfoUser is used for id 0; otherwise the id is passed through.
        doQuery(
            if (userId == 0) interactor.getInfoUser() else interactor.getInfoUser(userId),
            ExceptionStrategy.ErrorScreen,
            true,
            resultSuccess = { data = it }
        )

        initUI()
    }

    private fun initUI() {
        // The rows are built in display order: an image row, a section title, then a shortened
        // text row.
        val list = mutableListOf<TypeHolder>().apply {
            add(
                TypeHolder.Regular1(listOf(
                    "https://static.independent.co.uk/2022/04/09/22/newFile.jpg?quality=75&width=982&height=726&auto=webp",
                    "https://www.cristianoronaldo.com/assets/images/brand_eyewear.jpg?832236"
                ))
            )
            add(
                TypeHolder.Title("О себе")
            )

            ("dj fjdkfvkjndfvmdvf kldfkljmvdfklmdflkmdfdfvdf".take(20) + "... ещё").let {
                // The text is 20 characters plus "... ещё" (7 characters), giving a length of 27,
                // so the span covers indices 24 to 27 and colours only the "ещё" suffix with the
                // accent colour.
                SpannableString(it).apply {
                    setSpan(
                        ForegroundColorSpan(getColorCompat(R.color.colorAccent)),
                        24,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )


                }
            }.also {
                // Regular2 carries both the shortened styled text and the full source text, so the
                // expand handler can later swap in the full text.
                add(
                    TypeHolder.Regular2(it, "dj fjdkfvkjndfvmdvf kldfkljmvdfklmdflkmdfdfvdf")
                )
            }


        }
        updateAdapter(list)
    }

    /**
     * Maps each TypeHolder to a row holder and replaces the whole items value. The expand handler
     * captures this call's list, so each expansion starts from the list that was shown when it was
     * built.
     */
    internal fun updateAdapter(list: List<TypeHolder>) {
        _items.value = list.map {
            when (it) {

                is TypeHolder.Regular1 -> ItemProfileRegular1Holder().apply {
                    // Forwards the image URLs to the holder's own updateAdapter, not to this
                    // method.
                    updateAdapter(it.urls)
                }

                is TypeHolder.Regular2 -> ItemProfileRegular4Holder(
                    title = it.value,
                    toExpand = {
                        // Replace the clicked item with one showing its full source text
                        val newList = mutableListOf<TypeHolder>()
                        list.forEach {patch ->
                            if (patch == it) {
                                // TypeHolder subclasses are plain classes, so == compares
                                // references and only the clicked instance matches. Its
                                // replacement uses sourceValue for both fields, so the full text
                                // is shown with no coloured span.
                                newList.add(
                                    TypeHolder.Regular2(it.sourceValue, it.sourceValue)
                                )
                            } else {
                                newList.add(
                                    patch
                                )
                            }

                        }
                        updateAdapter(newList)
                    }
                )

                is TypeHolder.Title -> ItemProfileRegular3Holder(
                    title = it.value
                )

            }
        }
    }

    /**
     * Logout runs only from the positive button; the negative button just dismisses the dialog.
     */
    fun showAlertBeforeLogout() {

        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder.newBuilder()
                .setMessage("Вы уверены, что хотите выйти из аккаунта?")
                .setPositiveButtonText("Да")
                .setPositiveButtonClickListener {
                    logout()
                }
                .setNegativeButtonText("Нет")
                .setNegativeButtonClickListener {
                    dismiss()
                }
                .build()
        )
    }

    fun toCreatePost() {
        navigateTo(
            ScreenTransitionNew(
                screenId = R.id.ToCreatePostFragment,
            )
        )
    }

    /**
     * Hands the URL to the view layer as a state event; this method neither checks nor loads it.
     */
    fun toOpenPdfByUrl(url: String) {
        stateBase.value = StateBase.OpenPdfByUrl(
            url = url
        )
    }

    fun toShare() {
        // The link is the default base URL plus a profile query with this user's wbpId. Nothing
        // is shared until data has been loaded.
        if (!::data.isInitialized) return
        stateBase.value = StateBase.ShareText(
            message = "${Urls.DEFAULT_BASE_URL}profile?id=${data.wbpId}"
        )
    }

    override fun onResume() {
    }

    /**
     * The rows are kept as plain row descriptions, not holders, so updateAdapter can rebuild
     * holders after an item is expanded.
     */
    sealed class TypeHolder {
        class Regular1(
            val urls: List<String>,
        ) : TypeHolder()

        /**
         * value is what is shown. sourceValue is the full text that replaces it on expand.
         */
        class Regular2(
            val value: CharSequence,
            val sourceValue: String
        ) : TypeHolder()

        class Title(
            val value: String
        ) : TypeHolder()
    }
}
