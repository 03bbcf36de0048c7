package config

/** The remote-config holder (components.ComponentHolder) under the name the gifting screen takes it. */
typealias AppClientConfigManager = components.ComponentHolder
