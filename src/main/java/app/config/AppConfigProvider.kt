package app.config

import app.config2.AppConfig

/** Gives the app config (its time-check window) to the tamper manager's timestamp checks. */
fun interface AppConfigProvider {
    fun get(): AppConfig
}
