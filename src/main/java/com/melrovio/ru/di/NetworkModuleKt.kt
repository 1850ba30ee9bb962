/*
 * Builds the app's Koin network module: one shared ServiceFactory, plus one singleton per API
 * service interface. Each service is registered under its own Qualifiers name and built by the
 * factory with the application context. The auth service is built through createAuth, and every
 * other service through create. Each singleton is built once, on first request, and then reused.
 */
package com.melrovio.ru.di

import com.google.firebase.installations.FirebaseInstallations
import com.melrovio.data.network.AppUpdateApiService
import com.melrovio.data.network.AuthApiService
import com.melrovio.data.network.CallApiService
import com.melrovio.data.network.CategoryApiService
import com.melrovio.data.network.ChatsApiService
import com.melrovio.data.network.ConsultantApiService
import com.melrovio.data.network.ConsultantSubjectsApiService
import com.melrovio.data.network.ConsultationsApiService
import com.melrovio.data.network.FeedbackApiService
import com.melrovio.data.network.FinanceApiService
import com.melrovio.data.network.MainPageApiService
import com.melrovio.data.network.NotificationApiService
import com.melrovio.data.network.NotificationSettingsApiService
import com.melrovio.data.network.PaymentApiService
import com.melrovio.data.network.RtStatusApiService
import com.melrovio.data.network.ServiceFactory
import com.melrovio.data.network.SubjectLikeApiService
import com.melrovio.data.network.UserApiService
import com.melrovio.data.network.UserLikeApiService
import com.melrovio.data.network.WorkScheduleApiService
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The module lambda runs when this property is first initialized, not when a dependency is
 * resolved, so the Firebase call below runs once, at module construction.
 */
val networkModule = module {
    // Starts fetching the Firebase installation ID; the result is not used here
    FirebaseInstallations.getInstance().id

    // Both constructor arguments are resolved from the Koin graph by their parameter types. Every
    // service below depends on this single factory instance.
    single { ServiceFactory(
        get(), get()
    ) }
    // Each definition is registered under a named qualifier. Consumers must inject with the same
    // Qualifiers name, because a lookup by type alone does not match a named definition.
    single(named(Qualifiers.USER_API_SERVICE)) { get<ServiceFactory>().create(androidContext(), UserApiService::class.java) }
    // Only the auth service goes through createAuth. All other services use create, so the auth
    // client may be built differently from the rest.
    single(named(Qualifiers.AUTH_SERVICE)) { get<ServiceFactory>().createAuth(androidContext(), AuthApiService::class.java) }
    single(named(Qualifiers.CATEGORY_SERVICE)) { get<ServiceFactory>().create(androidContext(), CategoryApiService::class.java) }
    single(named(Qualifiers.CONSULTANT_SUBJECTS)) { get<ServiceFactory>().create(androidContext(), ConsultantSubjectsApiService::class.java) }
    single(named(Qualifiers.CONSULTANT)) { get<ServiceFactory>().create(androidContext(), ConsultantApiService::class.java) }
    single(named(Qualifiers.FEEDBACK)) { get<ServiceFactory>().create(androidContext(), FeedbackApiService::class.java) }
    single(named(Qualifiers.WORK_SCHEDULE)) { get<ServiceFactory>().create(androidContext(), WorkScheduleApiService::class.java) }
    single(named(Qualifiers.CONSULTATIONS)) { get<ServiceFactory>().create(androidContext(), ConsultationsApiService::class.java) }
    single(named(Qualifiers.CONSULTATIONS_PAYMENT)) { get<ServiceFactory>().create(androidContext(), PaymentApiService::class.java) }
    single(named(Qualifiers.CALL)) { get<ServiceFactory>().create(androidContext(), CallApiService::class.java) }
    single(named(Qualifiers.NOTIFICATION_SETTINGS)) { get<ServiceFactory>().create(androidContext(), NotificationSettingsApiService::class.java) }
    single(named(Qualifiers.NOTIFICATION)) { get<ServiceFactory>().create(androidContext(), NotificationApiService::class.java) }
    single(named(Qualifiers.SUBJECT_LIKE)) { get<ServiceFactory>().create(androidContext(), SubjectLikeApiService::class.java) }
    single(named(Qualifiers.USER_LIKE)) { get<ServiceFactory>().create(androidContext(), UserLikeApiService::class.java) }
    single(named(Qualifiers.RT_STATUS)) { get<ServiceFactory>().create(androidContext(), RtStatusApiService::class.java) }
    single(named(Qualifiers.MAIN_PAGE)) { get<ServiceFactory>().create(androidContext(), MainPageApiService::class.java) }
    single(named(Qualifiers.APP_UPDATE)) { get<ServiceFactory>().create(androidContext(), AppUpdateApiService::class.java) }
    single(named(Qualifiers.FINANCE)) { get<ServiceFactory>().create(androidContext(), FinanceApiService::class.java) }
    // To add a service, add a qualifier and a line in this same form. Reusing an existing
    // qualifier for the same type would override that definition instead of adding a new one.
    single(named(Qualifiers.CHATS)) { get<ServiceFactory>().create(androidContext(), ChatsApiService::class.java) }
}
