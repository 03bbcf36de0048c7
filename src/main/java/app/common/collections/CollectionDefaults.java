/*
 * Declares a zero constant, and wraps an empty set and an empty list as unmodifiable views when
 * the class loads.
 */
package app.common.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public abstract class CollectionDefaults {

    public static final int NONE = 0;

    static {
        Collections.unmodifiableSet(new HashSet<>());
        Collections.unmodifiableList(new ArrayList<>());
    }

}
