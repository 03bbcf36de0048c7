/*
 * Receives Firebase Cloud Messaging events and routes them through the injected
 * ZenbeVoNotificationsManager. A message with a data payload is Base64-decoded to a UTF-8 string
 * and handed to every listener in the manager's holder. A message without a payload but with a
 * notification part is shown as a local notification built with an intent for MainActivity. New
 * push tokens are logged at debug level and stored on the manager. Koin lookups go through
 * GlobalContext, so the module must be started before the service handles anything.
 */
package co.zenbevo.android.lib.notifications.impl

import android.content.Intent
import android.util.Base64
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import api.NotificationsManager
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.notifications.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.LogEntry
import logging.Logger
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import travel.nornerio.app.activities.main.MainActivity
import java.util.Date
import kotlin.random.Random

/**
 * Used for handling the Google Firebase messaging service push notifications
 */
internal class ZenbeVoMessagingService : FirebaseMessagingService(), KoinComponent {

    companion object

    /**
     * Resolved lazily from the global Koin context on first access.
     */
    val notificationsManager: ZenbeVoNotificationsManager by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val payload = message.data["payload"]

        // Messages with neither a payload nor a notification part are dropped without any effect.
        if (payload == null) {
            message.notification?.let { notification ->
                processTextNotification(notification)
            }
        } else {
            val decodeResult = runCatching {
                String(Base64.decode(payload, Base64.DEFAULT), Charsets.UTF_8)
            }
            val decodedPayload = decodeResult.getOrNull() ?: run {
                val error = decodeResult.exceptionOrNull()
                // Payloads that are not valid Base64 are ignored, other failures are rethrown
                if (error !is IllegalArgumentException && error != null) {
                    throw error
                }
                null
            }
            // Listeners get the decoded text, not the raw Base64, so a payload of "aGk=" reaches
            // them as "hi".
            if (decodedPayload != null) {
                notificationsManager.listenersHolder.listeners.forEach { listener ->
                    listener.handleRemoteNotification(decodedPayload)
                }
            }
        }
    }

    private fun processTextNotification(notification: RemoteMessage.Notification) {
        val manager = notificationsManager
        val channelId = notificationsManager.defaultChannelId()
        val intent = Intent(notificationsManager.intentProvider.context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // 310 is the pending intent request code
        val built = manager.buildNotification(channelId, intent, 310) { builder: NotificationCompat.Builder ->
            builder.setContentTitle(notification.title)
            val body = notification.body
            // A missing body becomes empty text in both the collapsed and the expanded view.
            builder.setContentText(body ?: "")
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body ?: ""))
            builder.setAutoCancel(true)
            builder.setSmallIcon(R.drawable.ic_app_notification)
            // Accent colour resource
            builder.setColor(ResourcesCompat.getColor(resources, 2131099739, null))
            builder
        }
        // A random id lets each notification show separately instead of replacing an earlier one,
        // unless two ids collide.
        notificationsManager.showNotification(Random.nextInt(), built)
    }

    /**
     * Called when a new Firebase token is generated.
     */
    override fun onNewToken(
        token: String
    ) {
        val level = LogLevel.DEBUG
        // The stack trace and log entry are built only when DEBUG is loggable, which skips that
        // cost otherwise.
        if (Logger.isLoggable(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            // Frame of the calling method, or the last frame for shallow traces
            val element = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            Logger.log(
                LogEntry(
                    "=== Generated new Firebase token",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    ZenbeVoMessagingService::class.java,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }
        // The token is stored after the logging step, so it is kept whether or not debug logging
        // is enabled.
        notificationsManager.pushToken = token
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
