package contracts

/** The scope of the app's remote settings; app.config4.RemoteConfigSettings is the one kind. */
interface ConfigScope
