package app.alarm

/**
 * The preset packs (one AlarmTtsPresetStore per voice) that the TTS product sheet looks a clip up in.
 */
object AlarmPresetProvider {
    /** The registered packs, as AlarmTtsPresetStore keeps them. */
    val storePacks: List<AlarmTtsPresetStore>
        get() = AlarmTtsPresetStore.presets
}
