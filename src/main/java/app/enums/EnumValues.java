package app.enums;

import co.zenbevo.android.lib.models_common.customLinks.CustomLinkType;
import co.zenbevo.android.lib.models_common.icons.StopDensity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class EnumValues {

    public static final EnumEntries customLinkTypes = EnumEntriesKt.enumEntries(CustomLinkType.values());
    public static final EnumEntries stopDensities = EnumEntriesKt.enumEntries(StopDensity.values());
}
