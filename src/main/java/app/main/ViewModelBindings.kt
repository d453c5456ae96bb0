package app.main

/*
 * The per-view-model objects by the names that SwitchingProvider asks for them: each newX builds a
 * new use case through the view model component's createX, so both names give the same wiring.
 */

/** The application component that this view model component belongs to. */
val ViewModelComponent.applicationComponent: ApplicationComponent
    get() = appComponent

/** A new BadgeUseCaseImpl, as [ViewModelComponent.Companion.createBadgeUseCase] builds it. */
fun ViewModelComponent.Companion.newBadgeUseCase(component: ViewModelComponent) = createBadgeUseCase(component)

/** A new BannerUseCaseImpl, as [ViewModelComponent.Companion.createBannerUseCase] builds it. */
fun ViewModelComponent.Companion.newBannerUseCase(component: ViewModelComponent) = createBannerUseCase(component)

/** A new ChatPersonaUseCaseImpl, as [ViewModelComponent.Companion.createChatPersonaUseCase] builds it. */
fun ViewModelComponent.Companion.newChatPersonaUseCase(component: ViewModelComponent) = createChatPersonaUseCase(component)

/** A new ChatUseCaseImpl, as [ViewModelComponent.Companion.createChatUseCase] builds it. */
fun ViewModelComponent.Companion.newChatUseCase(component: ViewModelComponent) = createChatUseCase(component)

/** A new DailyBonusUseCaseImpl, as [ViewModelComponent.Companion.createDailyBonusUseCase] builds it. */
fun ViewModelComponent.Companion.newDailyBonusUseCase(component: ViewModelComponent) = createDailyBonusUseCase(component)

/** A new EnumsUseCaseImpl, as [ViewModelComponent.Companion.createEnumsUseCase] builds it. */
fun ViewModelComponent.Companion.newEnumsUseCase(component: ViewModelComponent) = createEnumsUseCase(component)

/** A new EpisodesUseCaseImpl, as [ViewModelComponent.Companion.createEpisodesUseCase] builds it. */
fun ViewModelComponent.Companion.newEpisodesUseCase(component: ViewModelComponent) = createEpisodesUseCase(component)

/** A new GachaCampaignUseCaseImpl, as [ViewModelComponent.Companion.createGachaCampaignUseCase] builds it. */
fun ViewModelComponent.Companion.newGachaCampaignUseCase(component: ViewModelComponent) = createGachaCampaignUseCase(component)

/** A new GachaInventoryUseCaseImpl, as [ViewModelComponent.Companion.createGachaInventoryUseCase] builds it. */
fun ViewModelComponent.Companion.newGachaInventoryUseCase(component: ViewModelComponent) = createGachaInventoryUseCase(component)

/** A new GachaResultRestoreUseCaseImpl, as [ViewModelComponent.Companion.createGachaResultRestoreUseCase] builds it. */
fun ViewModelComponent.Companion.newGachaResultRestoreUseCase(component: ViewModelComponent) = createGachaResultRestoreUseCase(component)

/** A new GachaTransactionUseCaseImpl, as [ViewModelComponent.Companion.createGachaTransactionUseCase] builds it. */
fun ViewModelComponent.Companion.newGachaTransactionUseCase(component: ViewModelComponent) = createGachaTransactionUseCase(component)

/** A new MeUseCaseImpl, as [ViewModelComponent.Companion.createMeUseCase] builds it. */
fun ViewModelComponent.Companion.newMeUseCase(component: ViewModelComponent) = createMeUseCase(component)

/** A new ModerationUseCaseImpl, as [ViewModelComponent.Companion.createModerationUseCase] builds it. */
fun ViewModelComponent.Companion.newModerationUseCase(component: ViewModelComponent) = createModerationUseCase(component)

/** A new PostUseCaseImpl, as [ViewModelComponent.Companion.createPostUseCase] builds it. */
fun ViewModelComponent.Companion.newPostUseCase(component: ViewModelComponent) = createPostUseCase(component)

/** A new PushTokenUseCaseImpl, as [ViewModelComponent.Companion.createPushTokenUseCase] builds it. */
fun ViewModelComponent.Companion.newPushTokenUseCase(component: ViewModelComponent) = createPushTokenUseCase(component)

/** A new ReferralUseCaseImpl, as [ViewModelComponent.Companion.createReferralUseCase] builds it. */
fun ViewModelComponent.Companion.newReferralUseCase(component: ViewModelComponent) = createReferralUseCase(component)

/** A new SessionUseCaseImpl, as [ViewModelComponent.Companion.createSessionUseCase] builds it. */
fun ViewModelComponent.Companion.newSessionUseCase(component: ViewModelComponent) = createSessionUseCase(component)

/** A new SettingUseCaseImpl, as [ViewModelComponent.Companion.createSettingUseCase] builds it. */
internal fun ViewModelComponent.Companion.newSettingUseCase(component: ViewModelComponent) = createSettingUseCase(component)
