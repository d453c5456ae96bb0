package analytics

/** Gives analytics the signed-in user's id, from the user repository. */
typealias UserInfoService = app.analytics2.MeRepositoryHolder
