package com.google.android.gms.internal.measurement

/**
 * The project's name for a measurement script's command handler (an obfuscated name that no
 * served library has); app.dispatch.DispatchHolder registers handlers by command.
 */
interface t_2
