/*
 * Closeable base type carrying one static, unsynchronized HashMap shared process-wide.
 */
package app.mlkit;

import java.io.Closeable;
import java.util.HashMap;

public abstract class ComponentRegistry implements Closeable {

    public static final HashMap registry = new HashMap();
}
