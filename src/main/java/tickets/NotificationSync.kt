/*
 * Handles one result of the ticket reminder pipeline, chosen by kind: kind 0 reports a Throwable
 * to crash reporting, and any other kind takes the tickets plus the ids of existing reminder work.
 * For each unexpired ticket it schedules unique one-time work at a reminder time the day before
 * expiry, if that time is still ahead. It then cancels the old ids that were not scheduled again,
 * so queued reminders follow the current tickets.
 */
package tickets

import androidx.work.ExistingWorkPolicy
import androidx.work.impl.WorkManagerImpl
import co.zenbevo.android.lib.firebase_utx.crashlytics.CrashReporting
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import datetime.DateTimeUtils
import androidx.work.OneTimeWorkRequest.Builder as OneTimeRequestBuilder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import travel.nornerio.app.utils.tickets.notifications.NornerioTicketNotificationWorker
import androidx.work.Data.Builder as DataBuilder
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class NotificationSync(val owner: TicketNotificationService, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val e = value as Throwable
                CrashReporting.reportError(owner.context, e, false)
            }
            else -> {
                val pair = value as Pair<List<TicketModel>, Set<String>>
                // Holds only the ids enqueued in this pass; tickets without a future trigger time
                // add nothing.
                val activeNotificationIds: Set<String> =
                    pair.first
                        .mapNotNull { ticket ->
                            val expiry = ticket.expiry
                            val triggerTime =
                                if (expiry != null && !expiry.isBefore(DateTimeUtils.now(owner.clock))) {
                                    // Truncation follows the zone change, so the day starts at
                                    // local midnight in the clock's zone; expiry on day D at 15:30
                                    // with 540 configured minutes gives 09:00 on day D-1, or null
                                    // if that moment has passed.
                                    expiry.withZoneSameInstant(owner.clock.zone)
                                        .minusDays(1)
                                        .truncatedTo(ChronoUnit.DAYS)
                                        .plusMinutes(
                                            ((owner.configScope as AppClientConfig).config as RemoteConfigSettings)
                                                .repurchaseNotificationTimeMins
                                                .toLong()
                                        ).let { nextDayNotificationTime ->
                                            nextDayNotificationTime.takeIf { triggerTime ->
                                                triggerTime.isAfter(DateTimeUtils.now(owner.clock))
                                            }
                                        }
                                } else {
                                    null
                                }
                            if (triggerTime == null) {
                                null
                            } else {
                                // This name is both the unique work name and a tag, and it carries
                                // the prefix that NotificationMapper's type 0 collects.
                                val notificationId = "ticket_notification_${ticket.ticketId}"
                                val workManager = WorkManagerImpl.getInstance(owner.context)
                                // Input data carries the id of the ticket the worker notifies about.
                                val pairs = arrayOf(Pair("ticket_id", ticket.ticketId))
                                val inputData = DataBuilder()
                                val inputPair = pairs[0]
                                inputData.put(inputPair.first, inputPair.second)
                                // The delay is counted in whole minutes, dropping any part minute:
                                // a trigger 90.5 minutes ahead waits 90.
                                workManager.enqueueUniqueWork(
                                    notificationId,
                                    // A later pass replaces the reminder with the newly computed trigger.
                                    ExistingWorkPolicy.REPLACE,
                                    OneTimeRequestBuilder(NornerioTicketNotificationWorker::class.java)
                                        .setInputData(inputData.build())
                                        .setInitialDelay(
                                            ChronoUnit.MINUTES.between(
                                                DateTimeUtils.now(owner.clock),
                                                triggerTime
                                            ),
                                            TimeUnit.MINUTES
                                        )
                                        .addTag("ticket_notification")
                                        .addTag(notificationId)
                                        .build()
                                )
                                notificationId
                            }
                        }
                        .toSet()
                // Set difference: old {a, b} and active {b, c} cancel only a.
                val oldNotificationIds = pair.second
                (oldNotificationIds - activeNotificationIds).forEach { notificationId ->
                    WorkManagerImpl.getInstance(owner.context).cancelUniqueWork(notificationId)
                }
            }
        }
    }
}
