package purchase

/** The alarm preview's prompt to a member, sent where anyone else gets the membership sheet (app.home.checkPremium). */
data object PremiumPrompt
