/*
 * Holds one static, unsynchronized HashMap shared across the process.
 */
package app.mlkit;

import java.util.HashMap;

public abstract class ComponentCache {

    public static final HashMap cache = new HashMap();
}
