package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The registered measurement flags, whose cached values FlagCache.resolve refreshes together. */
public final class TicketAccount {
    public static final List<FlagCache> allFlags = Collections.synchronizedList(new ArrayList<>());

    private TicketAccount() {
    }
}
