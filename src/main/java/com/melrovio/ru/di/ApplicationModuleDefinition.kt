package com.melrovio.ru.di

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.local.db.WildberriesDb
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each definition takes the Koin Scope to resolve dependencies and ignores ParametersHolder, so
 * none of these bindings accepts runtime parameters passed at injection time.
 */
private val rxSchedulersDefinition: Function2<Scope, ParametersHolder, IRxSchedulers> =
    { _, _ -> RxSchedulers }

private val deviceManagerDefinition: Function2<Scope, ParametersHolder, IDeviceManager> =
    { scope, _ -> DeviceManager(scope.get()) }

private val debugMenuManagerDefinition: Function2<Scope, ParametersHolder, DebugMenuManager> =
    { _, _ -> DebugMenuManager.get() }

private val categoryRepositoryDefinition: Function2<Scope, ParametersHolder, ICategoryRepository> =
    { scope, _ -> CategoryRepository(scope.get()) }

private val notificationSettingsRepositoryDefinition: Function2<Scope, ParametersHolder, INotificationSettingsRepository> =
    { scope, _ -> NotificationSettingsRepository(scope.get()) }

private val inAppNotificationManagerDefinition: Function2<Scope, ParametersHolder, InAppNotificationManager> =
    { _, _ -> InAppNotificationManager }

private val consultantSubjectsRepositoryDefinition: Function2<Scope, ParametersHolder, IConsultantSubjectsRepository> =
    { scope, _ -> ConsultantSubjectsRepository(scope.get()) }

/**
 * Two constructor dependencies resolved by type; if two parameters share a type they receive the
 * same bound instance.
 */
private val consultantRepositoryDefinition: Function2<Scope, ParametersHolder, IConsultantRepository> =
    { scope, _ -> ConsultantRepository(scope.get(), scope.get()) }

private val baseMapperDefinition: Function2<Scope, ParametersHolder, IBaseMapper> =
    { _, _ -> BaseMapper() }

private val consultantInteractorDefinition: Function2<Scope, ParametersHolder, IConsultantInteractor> =
    { scope, _ -> ConsultantInteractor(scope.get(), scope.get()) }

private val feedbackRepositoryDefinition: Function2<Scope, ParametersHolder, IFeedbackRepository> =
    { scope, _ -> FeedbackRepository(scope.get(), scope.get()) }

private val feedbackInteractorDefinition: Function2<Scope, ParametersHolder, IFeedbackInteractor> =
    { scope, _ -> FeedbackInteractor(scope.get()) }

private val notificationRepositoryDefinition: Function2<Scope, ParametersHolder, INotificationRepository> =
    { scope, _ -> NotificationRepository(scope.get(), scope.get()) }

private val notificationInteractorDefinition: Function2<Scope, ParametersHolder, INotificationInteractor> =
    { scope, _ -> NotificationInteractor(scope.get()) }

private val chatsRepositoryDefinition: Function2<Scope, ParametersHolder, IChatsRepository> =
    { scope, _ -> ChatsRepository(scope.get(), scope.get(), scope.get()) }

private val chatsInteractorDefinition: Function2<Scope, ParametersHolder, IChatsInteractor> =
    { scope, _ -> ChatsInteractor(scope.get(), scope.get()) }

private val subjectLikeRepositoryDefinition: Function2<Scope, ParametersHolder, ISubjectLikeRepository> =
    { scope, _ -> SubjectLikeRepository(scope.get()) }

private val subjectLikeInteractorDefinition: Function2<Scope, ParametersHolder, ISubjectLikeInteractor> =
    { scope, _ -> SubjectLikeInteractor(scope.get()) }

private val userLikeRepositoryDefinition: Function2<Scope, ParametersHolder, IUserLikeRepository> =
    { scope, _ -> UserLikeRepository(scope.get(), scope.get()) }

private val userLikeInteractorDefinition: Function2<Scope, ParametersHolder, IUserLikeInteractor> =
    { scope, _ -> UserLikeInteractor(scope.get(), scope.get()) }

private val callRepositoryDefinition: Function2<Scope, ParametersHolder, ICallRepository> =
    { scope, _ -> CallRepository(scope.get(), scope.get()) }

private val callInteractorDefinition: Function2<Scope, ParametersHolder, ICallInteractor> =
    { scope, _ -> CallInteractor(scope.get()) }

private val agoraWorkerDefinition: Function2<Scope, ParametersHolder, IAgoraWorker> =
    { _, _ -> AgoraWorker }

private val rtStatusInteractorDefinition: Function2<Scope, ParametersHolder, IRtStatusInteractor> =
    { scope, _ -> RtStatusInteractor(scope.get()) }

private val rtStatusRepositoryDefinition: Function2<Scope, ParametersHolder, IRtStatusRepository> =
    { scope, _ -> RtStatusRepository(scope.get()) }

private val consultationsRepositoryDefinition: Function2<Scope, ParametersHolder, IConsultationsRepository> =
    { scope, _ -> ConsultationsRepository(scope.get(), scope.get()) }

/**
 * Three dependencies, each resolved by type when the singleton is first created; a missing binding
 * surfaces then, not at module load.
 */
private val consultationsInteractorDefinition: Function2<Scope, ParametersHolder, IConsultationsInteractor> =
    { scope, _ -> ConsultationsInteractor(scope.get(), scope.get(), scope.get()) }

private val paymentRepositoryDefinition: Function2<Scope, ParametersHolder, IPaymentRepository> =
    { scope, _ -> PaymentRepository(scope.get()) }

private val workScheduleRepositoryDefinition: Function2<Scope, ParametersHolder, IWorkScheduleRepository> =
    { scope, _ -> WorkScheduleRepository(scope.get()) }

private val workScheduleInteractorDefinition: Function2<Scope, ParametersHolder, IWorkScheduleInteractor> =
    { scope, _ -> WorkScheduleInteractor(scope.get(), scope.get()) }

private val profileInteractorDefinition: Function2<Scope, ParametersHolder, IProfileInteractor> =
    { scope, _ -> ProfileInteractor(scope.get(), scope.get(), scope.get()) }

private val subjectsInteractorDefinition: Function2<Scope, ParametersHolder, ISubjectsInteractor> =
    { scope, _ -> SubjectsInteractor(scope.get(), scope.get(), scope.get()) }

private val wildberriesDbDefinition: Function2<Scope, ParametersHolder, WildberriesDb> =
    { scope, _ -> WildberriesDb.instance(scope.get()) }

private val sharePrefsDefinition: Function2<Scope, ParametersHolder, ISharePrefs> =
    { scope, _ -> SharePrefs(scope.get()) }

private val assetsUtilsDefinition: Function2<Scope, ParametersHolder, IAssetsUtils> =
    { scope, _ -> AssetsUtils(scope.get()) }

private val localeManagerDefinition: Function2<Scope, ParametersHolder, ILocaleManager> =
    { _, _ -> LocaleManager() }

/**
 * Each scope.get() infers its type from the matching UserRepository constructor parameter, so
 * argument order must follow the constructor.
 */
private val userRepositoryDefinition: Function2<Scope, ParametersHolder, IUserRepository> =
    { scope, _ -> UserRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()) }

/**
 * Koin module content for the application graph: each line binds one interface to a lambda. Koin
 * resolves dependencies lazily when first requested, so the order of registration here does not
 * have to follow the order of dependencies; a definition may name a type registered further down.
 */
object ApplicationModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Registered as factory, yet the lambda always returns the same RxSchedulers object, so
        // every lookup yields one shared instance; switching to single would not change behaviour.
        module.factory<IRxSchedulers>(definition = rxSchedulersDefinition)
        // Singleton; DeviceManager is built once with whatever scope.get() resolves at first
        // request, so that dependency must already be registered in some loaded module or the
        // first lookup throws.
        module.single<IDeviceManager>(definition = deviceManagerDefinition)
        // DebugMenuManager.get() supplies its own instance; Koin only caches the result, so
        // anything creating DebugMenuManager outside Koin still reaches the same object only if
        // get() returns a shared one.
        module.single<DebugMenuManager>(definition = debugMenuManagerDefinition)
        module.single<ICategoryRepository>(definition = categoryRepositoryDefinition)
        module.single<INotificationSettingsRepository>(definition = notificationSettingsRepositoryDefinition)
        // Binds an object declaration, so Koin and direct references to InAppNotificationManager
        // see the same instance.
        module.single<InAppNotificationManager>(definition = inAppNotificationManagerDefinition)
        module.single<IConsultantSubjectsRepository>(definition = consultantSubjectsRepositoryDefinition)
        module.single<IConsultantRepository>(definition = consultantRepositoryDefinition)
        // Stateless-looking mapper registered as a singleton, so every repository asking for
        // IBaseMapper shares one BaseMapper.
        module.single<IBaseMapper>(definition = baseMapperDefinition)
        module.single<IConsultantInteractor>(definition = consultantInteractorDefinition)
        module.single<IFeedbackRepository>(definition = feedbackRepositoryDefinition)
        module.single<IFeedbackInteractor>(definition = feedbackInteractorDefinition)
        module.single<INotificationRepository>(definition = notificationRepositoryDefinition)
        module.single<INotificationInteractor>(definition = notificationInteractorDefinition)
        module.single<IChatsRepository>(definition = chatsRepositoryDefinition)
        module.single<IChatsInteractor>(definition = chatsInteractorDefinition)
        module.single<ISubjectLikeRepository>(definition = subjectLikeRepositoryDefinition)
        module.single<ISubjectLikeInteractor>(definition = subjectLikeInteractorDefinition)
        module.single<IUserLikeRepository>(definition = userLikeRepositoryDefinition)
        module.single<IUserLikeInteractor>(definition = userLikeInteractorDefinition)
        module.single<ICallRepository>(definition = callRepositoryDefinition)
        module.single<ICallInteractor>(definition = callInteractorDefinition)
        // AgoraWorker is an object, so the singleton here and any direct use of AgoraWorker share
        // state.
        module.single<IAgoraWorker>(definition = agoraWorkerDefinition)
        // Registered before IRtStatusRepository; this is fine because
        // RtStatusInteractor(scope.get()) runs only when the interactor is first requested.
        module.single<IRtStatusInteractor>(definition = rtStatusInteractorDefinition)
        module.single<IRtStatusRepository>(definition = rtStatusRepositoryDefinition)
        module.single<IConsultationsRepository>(definition = consultationsRepositoryDefinition)
        module.single<IConsultationsInteractor>(definition = consultationsInteractorDefinition)
        module.single<IPaymentRepository>(definition = paymentRepositoryDefinition)
        module.single<IWorkScheduleRepository>(definition = workScheduleRepositoryDefinition)
        module.single<IWorkScheduleInteractor>(definition = workScheduleInteractorDefinition)
        module.single<IProfileInteractor>(definition = profileInteractorDefinition)
        module.single<ISubjectsInteractor>(definition = subjectsInteractorDefinition)
        // WildberriesDb.instance(...) is called once by this singleton; Koin caches what it
        // returns, and callers that use WildberriesDb.instance directly get whatever that factory
        // method hands back.
        module.single<WildberriesDb>(definition = wildberriesDbDefinition)
        module.single<ISharePrefs>(definition = sharePrefsDefinition)
        // Factory, so every injection runs AssetsUtils(scope.get()) again and callers never share
        // an AssetsUtils instance, unlike the singletons around it.
        module.factory<IAssetsUtils>(definition = assetsUtilsDefinition)
        // LocaleManager takes no dependencies, so its singleton can be created at any point
        // without touching the rest of the graph.
        module.single<ILocaleManager>(definition = localeManagerDefinition)
        // Seven constructor arguments, each resolved by type from the graph; adding a parameter to
        // UserRepository needs another scope.get() here or compilation fails, and a type with no
        // binding fails only at first resolution.
        module.single<IUserRepository>(definition = userRepositoryDefinition)
    }

}
