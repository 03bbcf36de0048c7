/*
 * Typed remote-config parameters: each constructor picks a key, an optional default or source, a
 * reader singleton for the value type and an optional fallback function, then hands them to
 * ConfigValue.
 */
package co.zenbevo.android.lib.remote_config.impl;

import app.remoteconfig.ConfigSource;

import app.config4.AuthAndTicketingDefaults;
import app.config4.FallbackValueFunction;

import app.remoteconfig.ConfigDefaultValue;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigParameter extends ConfigValue {
    public RemoteConfigParameter(FallbackValueFunction fallbackValueFunction) {
        // Fixed key, read as an int, with the given fallback.
        super("place_search_history_length", null, ConfigValueIntValue1.INSTANCE, fallbackValueFunction);
    }

    public RemoteConfigParameter(AuthAndTicketingDefaults authAndTicketingDefaults) {
        // Fixed key, read as a long, with the given defaults object in the fallback slot.
        super("travel_panel_onboarding_min_session_count", null, ConfigValueLongValue1.INSTANCE, authAndTicketingDefaults);
    }

    public RemoteConfigParameter(String str, ConfigDefaultValue configDefaultValue) {
        // Read as a double, with no fallback function.
        super(str, configDefaultValue, ConfigValueDoubleValue1.INSTANCE, null);
    }

    // kind 3 reads an int, 4 a long, any other a double
    public RemoteConfigParameter(String str, ConfigSource configSource, Function1 function1, int kind) {
        // For example, kind 3 selects the int reader, kind 4 the long reader, and kind 7 falls
        // through to the double reader.
        super(str, configSource, kind == 3 ? ConfigValueIntValue1.INSTANCE : kind == 4 ? ConfigValueLongValue1.INSTANCE : ConfigValueDoubleValue1.INSTANCE, function1);
    }

    public RemoteConfigParameter(String str, ConfigDefaultValue configDefaultValue, Function1 function1) {
        // Read as a float, keeping the given function.
        super(str, configDefaultValue, ConfigValueFloatValue1.INSTANCE, function1);
    }

    // kind 5 reads a string, any other a boolean; bit 4 of the mask leaves the function out
    public RemoteConfigParameter(String str, Function1 function1, int mask, int kind) {
        // For example, mask 6 has the 4 bit set, so the function is dropped, while mask 3 keeps
        // it; kind 5 reads a string and kind 2 a boolean.
        super(str, null, kind == 5 ? ConfigValueStringValue1.INSTANCE : ConfigValueBooleanValue1.INSTANCE, (mask & 4) != 0 ? null : function1);
    }
}
