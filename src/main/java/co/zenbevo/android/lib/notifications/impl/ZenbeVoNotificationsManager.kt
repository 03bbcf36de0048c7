/*
 * Wraps NotificationManagerCompat to register channels and groups, build notifications that open
 * an activity, and post them. It also keeps the Firebase Messaging push token in step with the
 * signed-in user. Construction registers the default channel, and the block given to doOnStart
 * subscribes two streams to the account's user changes on the io scheduler. One stream fetches a
 * token on each change and stores it in pushToken; the other waits for a signed-in state followed
 * by a signed-out one, then deletes the token, clears pushToken and bumps tokenDeletions so that a
 * fetch still in flight is discarded. Both subscriptions go into compositeDisposable, and Koin,
 * reached through KoinGlobals, supplies the repository and the listener holder.
 */
package co.zenbevo.android.lib.notifications.impl

import account.AccountSource
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnStart
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.notifications.R
import com.google.firebase.messaging.FirebaseMessaging
import config.ConfigSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import listeners.NotificationListenersHolder
import intents.IntentProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.Koin
import app.util2.KoinGlobals
import logcore.LogEntry
import logcore.Logger
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationCompat.Builder as IconHolder
import androidx.core.app.NotificationManagerCompat
import notificationdata.NotificationRepository
import notificationsapi.NotificationsManager
import java.util.Date
import java.util.Optional
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode
import android.os.Build

class ZenbeVoNotificationsManager(
    private val context: Context,
    private val accountSource: AccountSource,
    configSource: ConfigSource,
    owner: LifecycleOwner,
) : NotificationsManager, KoinComponent {

    /**
     * Null until a fetch succeeds. The fetch stream's onNext sets it (to null when Firebase
     * returns no token), and each successful deletion resets it to null; both writes happen on io
     * threads.
     */
    override var pushToken: String? = null

    /**
     * Holds the two subscriptions made in the doOnStart block.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /** Counts completed token deletions, so a fetch that a deletion overtook can be recognised. */
    private val tokenDeletions = AtomicInteger()

    /**
     * First created by the createChannel call in init, so it exists before any other method runs.
     */
    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    /**
     * Resolved on the first token fetch or deletion, or on the first read of messaging, under a
     * lock on the FirebaseMessaging class.
     */
    val firebaseMessaging by lazy {
        synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance()
        }
    }

    /** The Firebase Messaging instance the token is fetched from (DispatchTask kind 17 reads it). */
    val messaging: FirebaseMessaging
        get() = firebaseMessaging

    /**
     * Looked up from the Koin instance returned by getKoin on first access.
     */
    private val notificationRepository: NotificationRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NotificationRepository>()
    }

    /**
     * Read once from configSource at construction. The default handler takes its context to build
     * the MainActivity intent.
     */
    val intentProvider: IntentProvider = configSource.intentProvider

    /** Every registered NotificationListener; the messaging service forwards payloads to them. */
    val listenersHolder: NotificationListenersHolder by inject()

    /**
     * Registers the default channel, with no description or group and IMPORTANCE_DEFAULT, before
     * anything can post, so the handler's fallback to defaultChannelId names a registered channel.
     */
    init {
        createChannel(
            defaultChannelId(),
            context.getString(R.string.default_notification_channel_name),
            null,
            null,
            NotificationManager.IMPORTANCE_DEFAULT,
        )

        // Each user change starts its own fetch through flatMapMaybe. Fetches from quick
        // successive changes can therefore run at the same time and store their tokens in the
        // order they finish.
        owner.lifecycle.doOnStart {
            accountSource.observeUserChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapMaybe {
                    // The deletion count is read before the fetch starts. If it is 0 here and a
                    // deletion completes (making it 1) before the token arrives, the filter sees 0
                    // != 1 and the token is not stored.
                    val deletions = tokenDeletions.get()
                    // Bridges the Firebase Task into a Single. A null token is wrapped in an empty
                    // Optional because RxJava 3 streams cannot carry null.
                    Single.create<Optional<String>> { emitter ->
                        firebaseMessaging.token
                            .addOnSuccessListener { value -> emitter.onSuccess(Optional.ofNullable(value)) }
                            .addOnFailureListener { error -> emitter.onError(error) }
                    }
                        // A token fetched before a deletion completed is dropped; errors are
                        // logged and dropped so later user changes still fetch a token.
                        .filter { deletions == tokenDeletions.get() }
                        .doOnError { error -> logTokenWarning("Caught $error while retrieving Firebase Messaging token") }
                        .onErrorComplete()
                }
                .subscribeBy(
                    onError = { error ->
                        val loggerClass = javaClass
                        val level = LogLevel.WARNING
                        if (Logger.isEnabled(level)) {
                            // Reports frame 4 of a fresh trace as the method and line, or the last
                            // frame when there are four or fewer. A 10-frame trace reports index
                            // 4, a 3-frame trace reports index 2, and an empty trace logs n/a and
                            // -1.
                            val stackTrace = Throwable().stackTrace
                            // Picks the frame of the original caller
                            val element = when {
                                stackTrace.isEmpty() -> null
                                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                                else -> stackTrace[4]
                            }
                            Logger.log(
                                LogEntry(
                                    "Caught $error while retrieving Firebase Messaging token",
                                    level,
                                    Date(),
                                    Thread.currentThread().id,
                                    Thread.currentThread().name,
                                    null,
                                    null,
                                    loggerClass,
                                    element?.methodName ?: "n/a",
                                    element?.lineNumber ?: -1,
                                )
                            )
                        }
                    },
                    onNext = { flowValue ->
                        pushToken = flowValue.orElse(null)
                        val level = LogLevel.DEBUG
                        if (Logger.isEnabled(level)) {
                            // Uses the same frame choice as the warning above. The entry records
                            // only that the fetch succeeded, not the token itself.
                            val stackTrace = Throwable().stackTrace
                            val element = when {
                                stackTrace.isEmpty() -> null
                                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                                else -> stackTrace[4]
                            }
                            Logger.log(
                                LogEntry(
                                    "Successfully retrieved Firebase Messaging token",
                                    level,
                                    Date(),
                                    Thread.currentThread().id,
                                    Thread.currentThread().name,
                                    null,
                                    null,
                                    javaClass,
                                    element?.methodName ?: "n/a",
                                    element?.lineNumber ?: -1,
                                )
                            )
                        }
                    },
                )
                .addTo(compositeDisposable)

            // buffer(2, 1) emits overlapping pairs of user states. For states true, true, false
            // the pairs are [true, true] and [true, false], plus a one-item list when the source
            // completes. Only [true, false], a sign-out, passes the filter and deletes the token.
            accountSource.observeUserChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // Pairs each user state with the previous one
                .buffer(2, 1)
                .filter { it.size == 2 && it[0] && !it[1] }
                .flatMapCompletable {
                    // An error here is logged and dropped, so later sign-outs still delete the
                    // token. The fetch stream above handles errors in the same way.
                    Completable.create { emitter ->
                        firebaseMessaging.deleteToken()
                            .addOnSuccessListener {
                                // The count is raised before pushToken is cleared, so a fetch that
                                // read the old count fails its filter even if its token arrives
                                // after this point.
                                tokenDeletions.incrementAndGet()
                                pushToken = null
                                emitter.onComplete()
                            }
                            .addOnFailureListener { error -> emitter.onError(error) }
                    }
                        .doOnError { error -> logTokenWarning("Caught $error while deleting Firebase Messaging token") }
                        .onErrorComplete()
                }
                .subscribeBy(
                    onError = { error ->
                        val loggerClass = javaClass
                        val level = LogLevel.WARNING
                        if (Logger.isEnabled(level)) {
                            // Only errors from observeUserChanges itself reach here, since each
                            // deletion's error is turned into completion inside
                            // flatMapCompletable.
                            val stackTrace = Throwable().stackTrace
                            val element = when {
                                stackTrace.isEmpty() -> null
                                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                                else -> stackTrace[4]
                            }
                            Logger.log(
                                LogEntry(
                                    "Caught $error while deleting Firebase Messaging token",
                                    level,
                                    Date(),
                                    Thread.currentThread().id,
                                    Thread.currentThread().name,
                                    null,
                                    null,
                                    loggerClass,
                                    element?.methodName ?: "n/a",
                                    element?.lineNumber ?: -1,
                                )
                            )
                        }
                    },
                    onComplete = {
                        val loggerClass = javaClass
                        val level = LogLevel.DEBUG
                        if (Logger.isEnabled(level)) {
                            // Runs only once, when observeUserChanges completes and every deletion
                            // has finished, not after each deletion.
                            val stackTrace = Throwable().stackTrace
                            val element = when {
                                stackTrace.isEmpty() -> null
                                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                                else -> stackTrace[4]
                            }
                            Logger.log(
                                LogEntry(
                                    "Successfully deleted Firebase Messaging token",
                                    level,
                                    Date(),
                                    Thread.currentThread().id,
                                    Thread.currentThread().name,
                                    null,
                                    null,
                                    loggerClass,
                                    element?.methodName ?: "n/a",
                                    element?.lineNumber ?: -1,
                                )
                            )
                        }
                    },
                )
                .addTo(compositeDisposable)
        }
    }

    /**
     * Re-creating a group with an existing id updates its name and description instead of adding a
     * second group.
     */
    fun createChannelGroup(id: String, name: String, description: String?) {
        // NotificationManagerCompat's own group calls do what was inlined here.
        notificationHelper().createNotificationChannelGroup(
            NotificationChannelGroupCompat.Builder(id).setName(name).setDescription(description).build()
        )
    }

    /**
     * Creates a compat builder on channelId with a tap action and the primary colour, then hands
     * it to builder. The object the lambda returns is the one built, so returning the given
     * builder keeps these settings.
     */
    fun buildNotification(
        channelId: String,
        intent: Intent,
        resultCode: Int,
        builder: (IconHolder) -> IconHolder
    ): Notification {
        return builder.invoke(
            IconHolder(context, channelId).apply {
                setChannelId(channelId)
                // With FLAG_UPDATE_CURRENT, a request code and intent that match an existing
                // PendingIntent reuse it and replace its extras. FLAG_IMMUTABLE is required for
                // apps targeting Android 12 and later.
                setContentIntent(PendingIntent.getActivity(
                    context,
                    resultCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ))
                // Resources.getColor with a theme argument, here null, needs API 23 or later.
                setColor(context.resources.getColor(R.color.colorPrimary, null))
            }
        ).build()
    }

    /**
     * Below Android 8.0, NotificationManagerCompat ignores channels, so this does nothing there.
     * On newer versions, re-creating an existing id updates that channel instead of adding one.
     */
    fun createChannel(
        id: String,
        name: String,
        description: String?,
        group: String?,
        importance: Int
    ) {
        notificationHelper().createNotificationChannel(
            NotificationChannelCompat.Builder(id, importance).setName(name).setDescription(description).setGroup(group).build()
        )
    }

    /**
     * Read from resources on each call, so init, refresh and the handler all get the same id.
     */
    override fun defaultChannelId() =
        context.getString(R.string.default_notification_channel_id)

    /**
     * Registers the default channel again (as at construction), so a notification built next can
     * fall back to it even if the channel was deleted since.
     */
    fun refresh() {
        createChannel(
            defaultChannelId(),
            context.getString(R.string.default_notification_channel_name),
            null,
            null,
            NotificationManager.IMPORTANCE_DEFAULT,
        )
    }

    /**
     * Gives callers the lazily created NotificationManagerCompat.
     */
    fun notificationHelper() =
        notificationManager

    override fun showNotification(id: Int, notification: Notification) {
        // NotificationManagerCompat.notify does what was inlined here: a notification flagged
        // "android.support.useSideChannel" goes to the side channel (and any posted one under this
        // id is cancelled); any other is posted with a null tag.
        notificationHelper().notify(id, notification)
    }

    /**
     * Frame 0 of a fresh trace is this method, so frame 1 is its caller, the doOnError lambda.
     * getOrNull yields n/a and -1 when the trace is shorter than that.
     */
    private fun logTokenWarning(message: String) {
        val level = LogLevel.WARNING
        if (Logger.isEnabled(level)) {
            val element = Throwable().stackTrace.getOrNull(1)
            Logger.log(
                LogEntry(
                    message,
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    javaClass,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1,
                )
            )
        }
    }

    /**
     * Makes inject() and get() resolve from the Koin instance held by KoinGlobals rather than from
     * the default global context.
     */
    override fun getKoin(): Koin = KoinGlobals.getKoin()

}
