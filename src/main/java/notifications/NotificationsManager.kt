package notifications

/**
 * The notifications SDK's manager as Koin serves it; ZenbeVoNotificationsManager implements it and
 * users cast to it for the channel and posting calls. [pushToken] is the messaging token the API
 * clients send, null until it is fetched.
 */
interface NotificationsManager {
    var pushToken: String?
}
