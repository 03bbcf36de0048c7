package moduleconfig

// The remote-config settings a ConfigHolder holds, as a module reads them.
typealias ModuleConfig = app.config4.RemoteConfigSettings
