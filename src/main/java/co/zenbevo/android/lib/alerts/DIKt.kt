/*
 * Wires the alerts feature into a Koin module: a Room cache, the alerts HTTP API, two component
 * factories, the alerts source and two WorkManager workers. At startup the config provider decides
 * whether the source is the full alerts manager or a no-op source. The no-op path also cancels the
 * two unique sync jobs, so previously scheduled work stops when alerts are turned off. The same
 * source object is exposed as AlertsSource, both sync handlers and NotificationSource.
 */
package co.zenbevo.android.lib.alerts

import alerts2.AlertsApi
import alerts2.AlertsComponentFactory
import alerts2.NotifierComponentFactory
import alerts2.UnsupportedAlertSource
import alertscore.AlertsRepository
import alertsservice.AlertsSource
import alerts.AlertsSourceRepository
import alertsservice.AlertTypesSyncHandler
import alertsservice.AlertsSyncHandler
import alertsservice.AlertsComponent
import alertsservice.NotifierComponent
import android.content.Context
import androidx.room.Room
import androidx.work.impl.WorkManagerImpl
import apiclient.ApiVersion
import apiconfig.ApiServiceFactory
import app.config2.ConfigProvider
import app.config4.AppClientConfig
import app.config4.ClientSettings
import app.logging2.LogMessage
import app.logging2.Logger2
import co.zenbevo.android.lib.alerts.impl.ZenbeVoAlertTypesWorker
import co.zenbevo.android.lib.alerts.impl.ZenbeVoAlertsManager
import co.zenbevo.android.lib.alerts.impl.ZenbeVoAlertsWorker
import co.zenbevo.android.lib.alerts.impl.room.AlertsRoomDatabase
import co.zenbevo.android.lib.logging.LogLevel
import java.util.Date
import notifications.NotificationSource
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.binds
import org.koin.dsl.module

public fun alertsModule(provider: ConfigProvider): Module = module {
	// REPOSITORY: the alerts screen reads the alerts source as a list
	single<AlertsRepository> { AlertsSourceRepository(get()) }

	// DATABASE
	single<AlertsRoomDatabase> {
		// The database is a cache of the server's alerts, so a version with no migration path is
		// dropped and rebuilt.
		Room.databaseBuilder(
			get<Context>(), AlertsRoomDatabase::class.java, "alerts_db"
		).fallbackToDestructiveMigration().build()
	}

	// API
	single<AlertsApi> {
		// The base URL is a lambda, so the config is read each time the factory asks for it rather
		// than once here; a config that is not ClientSettings fails the cast.
		get<ApiServiceFactory>().create(
			{ ((provider.provideValue() as AppClientConfig).config as ClientSettings).generalUrl },
			AlertsApi::class
		) {
			// Always yields version "2", whatever the config holds.
			versionSelector = {
				(provider.provideValue() as AppClientConfig).config.javaClass
				"2"
			}
			nameAndVersion = Pair("Alerts API", ApiVersion.DEFAULT)
		}
	}

	// Bound under their interfaces; the disabled branch casts them back to the concrete factories
	// to reach their context.
	singleOf(::NotifierComponentFactory) { bind<NotifierComponent>() }
	singleOf(::AlertsComponentFactory) { bind<AlertsComponent>() }

	// Alerts manager, or a no-op source that stops both syncs when alerts are disabled
	single<AlertsSource>(createdAtStart = true) {
		// Read once, when Koin starts, because createdAtStart builds this single eagerly; a later
		// config change does not swap the source.
		val enabled = ((provider.provideValue() as AppClientConfig).config as ClientSettings).alertsEnabled
		when (enabled) {
			true -> ZenbeVoAlertsManager(
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get()
			)

			false -> {
				val notifierComponent = get<NotifierComponent>()
				val alertsComponent = get<AlertsComponent>()
				val source = UnsupportedAlertSource()
				val notifierFactory = notifierComponent as NotifierComponentFactory
				val level = LogLevel.DEBUG
				if (Logger2.isEnabled(level)) {
					val elements = Thread.currentThread().stackTrace
					// Picks the calling frame for the log: index 4 when the trace is deeper, else
					// the last frame, so a three-frame trace gives index 2; an empty trace logs
					// "n/a" and -1.
					val element = when {
						elements.isEmpty() -> null
						elements.size <= 4 -> elements[elements.size - 1]
						else -> elements[4]
					}
					Logger2.log(
						LogMessage(
							"Stopping alerts sync",
							level,
							Date(),
							Thread.currentThread().id,
							Thread.currentThread().name,
							null,
							null,
							NotifierComponentFactory::class.java,
							element?.methodName ?: "n/a",
							element?.lineNumber ?: -1
						)
					)
				}
				// Uses the notifier factory's context to cancel the unique work named "alerts".
				WorkManagerImpl.getInstance(notifierFactory.context).cancelUniqueWork("alerts")
				val alertsFactory = alertsComponent as AlertsComponentFactory
				if (Logger2.isEnabled(level)) {
					val elements = Thread.currentThread().stackTrace
					val element = when {
						elements.isEmpty() -> null
						elements.size <= 4 -> elements[elements.size - 1]
						else -> elements[4]
					}
					Logger2.log(
						LogMessage(
							"Stopping alert types sync",
							level,
							Date(),
							Thread.currentThread().id,
							Thread.currentThread().name,
							null,
							null,
							AlertsComponentFactory::class.java,
							element?.methodName ?: "n/a",
							element?.lineNumber ?: -1
						)
					)
				}
				// Same cancellation for the alert types job, then the no-op source is returned.
				WorkManagerImpl.getInstance(alertsFactory.context).cancelUniqueWork("alert_types")
				source
			}
		}
	} binds arrayOf(AlertsSyncHandler::class, AlertTypesSyncHandler::class)

	// Reuses the source singleton, so whichever branch built it must also implement
	// NotificationSource or this lookup throws.
	single<NotificationSource> { get<AlertsSource>() as NotificationSource }

	// Registered with Koin so WorkManager can build the workers with injected dependencies.
	workerOf(::ZenbeVoAlertsWorker)
	workerOf(::ZenbeVoAlertTypesWorker)
}
