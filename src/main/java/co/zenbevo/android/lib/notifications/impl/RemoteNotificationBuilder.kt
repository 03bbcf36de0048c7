/*
 * Fills a NotificationCompat.Builder from a NotificationModel and uses the handler only for its
 * Context. When invoked, it sets the priority from the channel importance, the title and text, the
 * small icon, the accent colour and the expanded big-text style. It also sets an optional bitmap
 * large icon and marks the notification auto-cancelling. It changes and returns the same builder
 * it receives, so it can be passed wherever a builder transform is expected.
 */
package co.zenbevo.android.lib.notifications.impl

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import co.zenbevo.android.lib.notifications.R
import co.zenbevo.android.lib.notifications.impl.models.NotificationImportance
import co.zenbevo.android.lib.notifications.impl.models.NotificationLargeIcon
import co.zenbevo.android.lib.notifications.impl.models.NotificationModel

internal class RemoteNotificationBuilder(
    private val model: NotificationModel,
    private val handler: ZenbeVoDefaultNotificationHandler
) : (NotificationCompat.Builder) -> NotificationCompat.Builder {
    override fun invoke(builder: NotificationCompat.Builder): NotificationCompat.Builder = builder.apply {
        // Without a channel the default importance is used. Each level maps one step lower, so MAX
        // gives PRIORITY_HIGH, and both LOW and MIN give PRIORITY_MIN.
        setPriority(
            when (model.channel?.importance ?: NotificationImportance.defaultImportance) {
                NotificationImportance.MAX -> NotificationCompat.PRIORITY_HIGH
                NotificationImportance.HIGH -> NotificationCompat.PRIORITY_DEFAULT
                NotificationImportance.DEFAULT -> NotificationCompat.PRIORITY_LOW
                NotificationImportance.LOW -> NotificationCompat.PRIORITY_MIN
                NotificationImportance.MIN -> NotificationCompat.PRIORITY_MIN
            }
        )
        setContentTitle(model.title)
        setContentText(model.content)
        setSmallIcon(R.drawable.ic_app_notification)
        // Accent colour resource
        setColor(ContextCompat.getColor(handler.context, 2131099739))
        // Big-text style shows the full content when expanded, not just the single collapsed line.
        setStyle(NotificationCompat.BigTextStyle().bigText(model.content))
        // No large icon is set when the model has none. If the drawable cannot be loaded,
        // setLargeIcon receives null.
        model.largeIcon?.let { largeIcon ->
            setLargeIcon(
                when (largeIcon) {
                    NotificationLargeIcon.ICON -> {
                        val drawable = ContextCompat.getDrawable(handler.context, R.drawable.ic_ut_notification_large)
                        // Renders the drawable into a bitmap of its intrinsic size
                        drawable?.let {
                            Bitmap.createBitmap(
                                it.intrinsicWidth,
                                it.intrinsicHeight,
                                Bitmap.Config.ARGB_8888
                            )?.also { bitmap ->
                                val canvas = Canvas(bitmap)
                                it.setBounds(0, 0, canvas.width, canvas.height)
                                it.draw(canvas)
                            }
                        }
                    }
                }
            )
        }
        setAutoCancel(true)
    }
}
