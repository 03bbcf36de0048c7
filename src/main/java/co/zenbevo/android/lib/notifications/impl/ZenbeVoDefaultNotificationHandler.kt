/*
 * Turns a remote push payload string into a shown notification. handleRemoteNotification decodes
 * the JSON into a NotificationPayload, ignoring keys the models don't declare, and stops quietly
 * when decoding fails or the payload carries no notification. Otherwise it registers the model's
 * channel and group through createOrUpdateChannel, builds a notification that opens MainActivity
 * on that channel or the default one, and posts it under the model's id or a random one. Both
 * functions cast the NotificationsManager to ZenbeVoNotificationsManager, so any other
 * implementation makes them throw.
 */
package co.zenbevo.android.lib.notifications.impl

import kotlinx.serialization.json.Json
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import co.zenbevo.android.lib.notifications.impl.models.NotificationDestination
import co.zenbevo.android.lib.notifications.impl.models.NotificationImportance
import co.zenbevo.android.lib.notifications.impl.models.NotificationModel
import co.zenbevo.android.lib.notifications.impl.models.NotificationPayload
import kotlinx.serialization.SerializationException
import notificationsapi.NotificationsManager
import notificationsapi.RemoteNotificationHandler
import travel.nornerio.app.activities.main.MainActivity
import kotlin.random.Random
import app.payment2.JsonFormat

class ZenbeVoDefaultNotificationHandler(
    val context: Context,
    private val notificationsManager: NotificationsManager,
) : RemoteNotificationHandler {

    /**
     * Built on the first decode and reused for every later payload.
     */
    private val json by lazy { Json { ignoreUnknownKeys = true } }

    override fun handleRemoteNotification(data: String) {
        // Only a SerializationException turns into null, which skips the notification; any other
        // exception is rethrown to the caller.
        runCatching {
            json.decodeFromString(NotificationPayload.serializer(), data)
        }
            .getOrElse { if (it is SerializationException) null else throw it }
            ?.let { payload ->
                payload
                    .notification
                    ?.run {
                        notificationsManager.createOrUpdateChannel(this)

                        val manager = notificationsManager as ZenbeVoNotificationsManager
                        val channelId = channel?.id ?: manager.defaultChannelId()

                        // A missing destination counts as APP, which is the only case handled.
                        when (destination ?: NotificationDestination.APP) {
                            NotificationDestination.APP -> {
                                val intent = Intent(manager.intentProvider.context, MainActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                // 310 is the PendingIntent request code for every notification
                                // built here. The lambda hands the builder to a
                                // RemoteNotificationBuilder made from this model and handler, and
                                // whatever that returns is the builder that gets built.
                                val notification = manager.buildNotification(channelId, intent, 310) { builder ->
                                    RemoteNotificationBuilder(this, this@ZenbeVoDefaultNotificationHandler)(builder)
                                }
                                // Without an id, each notification gets a fresh random id, so it
                                // is posted alongside earlier ones instead of replacing them.
                                manager.showNotification(id ?: Random.nextInt(), notification)
                            }
                        }
                    }
            }
    }
}

/**
 * Does nothing for a model without a channel. The group is created before the channel so that the
 * channel's group id names a group that already exists.
 */
private fun NotificationsManager.createOrUpdateChannel(model: NotificationModel) {
    val channel = model.channel ?: return
    val manager = this as ZenbeVoNotificationsManager
    channel
        .group
        ?.let { group ->
            manager.createChannelGroup(
                id = group.id,
                name = group.name,
                description = group.description,
            )
        }

    // An unset importance becomes HIGH.
    val importance = when (channel.importance ?: NotificationImportance.HIGH) {
        NotificationImportance.MAX -> NotificationManager.IMPORTANCE_MAX
        NotificationImportance.HIGH -> NotificationManager.IMPORTANCE_HIGH
        NotificationImportance.DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
        NotificationImportance.LOW -> NotificationManager.IMPORTANCE_LOW
        NotificationImportance.MIN -> NotificationManager.IMPORTANCE_MIN
    }

    manager.createChannel(
        id = channel.id,
        name = channel.name,
        description = channel.description,
        group = channel.group?.id,
        importance = importance,
    )
}
