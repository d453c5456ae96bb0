package app.summary

/** The profile that a user sheet (app.chat.components.UserSheetContent) sums up; the sheet reads nothing of it. */
class ProfileSummary
