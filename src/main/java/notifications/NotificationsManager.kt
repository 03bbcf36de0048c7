package notifications

/**
 * The notifications SDK's manager as Koin serves it; ZenbeVoNotificationsManager implements it and
 * users cast to it for the channel and posting calls.
 */
interface NotificationsManager
