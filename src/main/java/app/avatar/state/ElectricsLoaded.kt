package app.avatar.state

/** The energy sheet once its packs are loaded ([ElectricsContentState]), under the name that app/ui2/ContentLambda reads. */
typealias ElectricsLoaded = ElectricsContentState
