/*
 * Registers the app's shared services in a Koin module: device, locale, preference and asset
 * helpers, the debug and in-app notification managers, a base mapper, the Agora worker, and the
 * repositories and interactors for each feature. Invoking ApplicationModuleDefinition on a Module
 * adds every binding, and applicationModuleDeclaration exposes that same object as a receiver
 * lambda. Every binding is a single except IRxSchedulers and IAssetsUtils, which are factories.
 * Koin builds instances only when they are requested, so the order of the list does not have to
 * follow dependency order.
 */
package com.melrovio.ru.di

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.ICallRepository
import com.melrovio.domain.iRepositories.ICategoryRepository
import com.melrovio.domain.iRepositories.IChatsRepository
import com.melrovio.domain.iRepositories.IConsultantRepository
import com.melrovio.domain.iRepositories.IConsultantSubjectsRepository
import com.melrovio.domain.iRepositories.IConsultationsRepository
import com.melrovio.domain.iRepositories.IFeedbackRepository
import com.melrovio.domain.iRepositories.INotificationRepository
import com.melrovio.domain.iRepositories.INotificationSettingsRepository
import com.melrovio.domain.iRepositories.IPaymentRepository
import com.melrovio.domain.iRepositories.IRtStatusRepository
import com.melrovio.domain.iRepositories.ISubjectLikeRepository
import com.melrovio.domain.iRepositories.IUserLikeRepository
import com.melrovio.domain.iRepositories.IUserRepository
import com.melrovio.domain.iRepositories.IWorkScheduleRepository
import com.melrovio.domain.interactors.contract.ICallInteractor
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IFeedbackInteractor
import com.melrovio.domain.interactors.contract.INotificationInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.IRtStatusInteractor
import com.melrovio.domain.interactors.contract.ISubjectLikeInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.domain.interactors.contract.IUserLikeInteractor
import com.melrovio.domain.interactors.contract.IWorkScheduleInteractor
import com.melrovio.domain.utils.agora.IAgoraWorker
import com.melrovio.locale.IDeviceManager
import com.melrovio.locale.ILocaleManager
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.InAppNotificationManager
import com.melrovio.utils.IAssetsUtils
import com.melrovio.utils.IRxSchedulers
import org.koin.core.module.Module

/**
 * A stateless object implementing Function1, so it can be invoked like a function and also
 * assigned as a module declaration at the end of the file.
 */
object ApplicationModuleDefinition : Function1<Module, Unit> {
    /**
     * Binds each listed interface type exactly once; no type appears twice in this list.
     */
    override fun invoke(module: Module) {
        // Factory: each injection of IRxSchedulers runs RxSchedulersDefinition again and gets a
        // fresh instance rather than a shared one.
        module.factory<IRxSchedulers>(definition = RxSchedulersDefinition)
        // Single bindings from here on run their definition on the first request and return that
        // same instance for the life of the Koin application.
        module.single<IDeviceManager>(definition = DeviceManagerDefinition)
        module.single<DebugMenuManager>(definition = DebugMenuManagerProvider)
        module.single<ICategoryRepository>(definition = CategoryRepositoryDefinition)
        module.single<INotificationSettingsRepository>(definition = NotificationSettingsRepositoryDefinition)
        module.single<InAppNotificationManager>(definition = InAppNotificationManagerDefinition)
        module.single<IConsultantSubjectsRepository>(definition = ConsultantSubjectsRepositoryDefinition)
        module.single<IConsultantRepository>(definition = ConsultantRepositoryDefinition)
        module.single<IBaseMapper>(definition = BaseMapperDefinition)
        module.single<IConsultantInteractor>(definition = ConsultantInteractorDefinition)
        module.single<IFeedbackRepository>(definition = FeedbackRepositoryDefinition)
        module.single<IFeedbackInteractor>(definition = FeedbackInteractorDefinition)
        module.single<INotificationRepository>(definition = NotificationRepositoryDefinition)
        module.single<INotificationInteractor>(definition = NotificationInteractorDefinition)
        module.single<IChatsRepository>(definition = ChatsRepositoryDefinition)
        module.single<IChatsInteractor>(definition = ChatsInteractorDefinition)
        module.single<ISubjectLikeRepository>(definition = SubjectLikeRepositoryDefinition)
        module.single<ISubjectLikeInteractor>(definition = SubjectLikeInteractorDefinition)
        module.single<IUserLikeRepository>(definition = UserLikeRepositoryDefinition)
        module.single<IUserLikeInteractor>(definition = UserLikeInteractorDefinition)
        module.single<ICallRepository>(definition = CallRepositoryProvider)
        module.single<ICallInteractor>(definition = CallInteractorProvider)
        // As a single, every class that injects IAgoraWorker shares one worker and whatever state
        // it holds.
        module.single<IAgoraWorker>(definition = AgoraWorkerProvider)
        // This is declared before IRtStatusRepository. That is harmless because a single is built
        // only on first request, after the whole module is loaded, so a dependency on a later line
        // is already registered.
        module.single<IRtStatusInteractor>(definition = RtStatusInteractorProvider)
        module.single<IRtStatusRepository>(definition = RtStatusRepositoryProvider)
        module.single<IConsultationsRepository>(definition = ConsultationsRepositoryProvider)
        module.single<IConsultationsInteractor>(definition = ConsultationsInteractorProvider)
        module.single<IPaymentRepository>(definition = PaymentRepositoryProvider)
        module.single<IWorkScheduleRepository>(definition = WorkScheduleRepositoryProvider)
        module.single<IWorkScheduleInteractor>(definition = WorkScheduleInteractorProvider)
        module.single<IProfileInteractor>(definition = ProfileInteractorProvider)
        module.single<ISubjectsInteractor>(definition = SubjectsInteractorProvider)
        module.single<ISharePrefs>(definition = SharePrefsDefinition)
        // Factory, so every injection runs AssetsUtils(...) again and callers never share
        // an AssetsUtils instance, unlike the singletons around it.
        module.factory<IAssetsUtils>(definition = AssetsUtilsDefinition)
        module.single<ILocaleManager>(definition = LocaleManagerDefinition)
        module.single<IUserRepository>(definition = UserRepositoryDefinition)
    }

}

/**
 * Kotlin treats Function1<Module, Unit> and Module.() -> Unit as the same type, so the object is
 * assigned directly with no wrapping lambda. Calling this with a Module receiver runs invoke
 * above.
 */
val applicationModuleDeclaration: Module.() -> Unit = ApplicationModuleDefinition
