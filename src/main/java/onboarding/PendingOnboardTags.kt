package onboarding

/** A purchase that the store's popup has set to start (its parameters), as the store screen names it. */
typealias PendingOnboardTags = app.billing.PurchaseParams
