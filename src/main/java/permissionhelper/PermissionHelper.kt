package permissionhelper

/** The ticket onboarding's third dependency as Koin hands it: the rating-prompt event sink (RatingPromptManager). */
typealias PermissionHelper = analytics.events.EventTag
