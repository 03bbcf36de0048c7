package listeners

import api.NotificationListener

/** Every registered [NotificationListener], in registration order. */
class NotificationListenersHolder(val listeners: List<NotificationListener>)
