package co.zenbevo.android.lib.alerts

import alerts2.AlertsApi
import alerts2.AlertsComponentFactory
import alerts2.NotifierComponentFactory
import alerts2.UnsupportedAlertSource
import alerts3.AlertsMigrations
import alertscore.AlertTypesManager
import alertscore.AlertsRepository
import alertsservice.AlertTypesSyncHandler
import alertsservice.AlertsComponent
import alertsservice.AlertsSource
import alertsservice.AlertsSyncHandler
import alertsservice.NotifierComponent
import android.content.Context
import androidx.room.Room
import androidx.work.impl.WorkManagerImpl
import apiconfig.ApiKeyStore
import apiconfig.ApiServiceFactory
import app.config2.ConfigProvider
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings as ClientSettings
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
	// REPOSITORY
	single<AlertsRepository> { provider.provideValue() }
	single<AlertTypesManager> { provider.provideDefault() }

	// DATABASE
	single<AlertsRoomDatabase> {
		// Room fails to open an existing database whose version has no registered migration path,
		// so each schema bump needs an entry here.
		Room.databaseBuilder(
			get<Context>(), AlertsRoomDatabase::class.java, "alerts_db"
		).addMigrations(
			AlertsMigrations.migration1,
			AlertsMigrations.migration2
		).build()
	}

	// API
	single<AlertsApi> {
		get<ApiServiceFactory>().createService(
			{ ((provider.provideValue() as AppClientConfig).config as ClientSettings).generalUrl },
			AlertsApi::class
		) {
			apiVersion = {
				(provider.provideValue() as AppClientConfig).config.javaClass
				"2"
			}
			serviceInfo = Pair("Alerts API", ApiKeyStore.NO_OP)
		}
	}

	singleOf(::NotifierComponentFactory) { bind<NotifierComponent>() }
	singleOf(::AlertsComponentFactory) { bind<AlertsComponent>() }

	// Alerts manager, or a no-op source that stops both syncs when alerts are disabled
	single<Any>(createdAtStart = true) {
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
				// These casts throw ClassCastException unless the bindings above still map each
				// component to its factory.
				val notifierFactory = notifierComponent as NotifierComponentFactory
				val level = LogLevel.DEBUG
				if (Logger2.isEnabled(level)) {
					val elements = Thread.currentThread().stackTrace
					val element = when {
						elements.isEmpty() -> null
						// Traces of four or fewer frames fall back to the last frame; an empty
						// trace logs "n/a" and -1.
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
				WorkManagerImpl.getInstance(notifierFactory.context).c("alerts")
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
				WorkManagerImpl.getInstance(alertsFactory.context).c("alert_types")
				source
			}
		}
	} binds arrayOf(AlertsSource::class, AlertsSyncHandler::class, AlertTypesSyncHandler::class)

	// The bound AlertsSource must also implement NotificationSource, or resolving this throws
	// ClassCastException.
	single<NotificationSource> { get<AlertsSource>() as NotificationSource }

	workerOf(::ZenbeVoAlertsWorker)
	workerOf(::ZenbeVoAlertTypesWorker)
}
