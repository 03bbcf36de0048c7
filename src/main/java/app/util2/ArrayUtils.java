/*
 * Returns new Object arrays with two slots inserted, two removed or one removed, reading the input
 * array only. Also creates an asynchronous Handler for a Looper on old and new API levels, and
 * extracts a five-bit field from an int.
 */
package app.util2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import kotlin.collections.ArraysKt;

public abstract class ArrayUtils {
    /**
     * For [a, b, c] with i 1 and objects x, y, the result is [a, x, y, b, c]; i may range from 0
     * to the array length.
     */
    public static final Object[] insertPair(Object[] objArr, int i, Object obj, Object obj2) {
        Object[] objArr2 = new Object[objArr.length + 2];
        ArraysKt.copyInto(objArr, objArr2, 0, 0, i);
        ArraysKt.copyInto(objArr, objArr2, i + 2, i, objArr.length);
        objArr2[i] = obj;
        objArr2[i + 1] = obj2;
        return objArr2;
    }

    /**
     * Drops slots i and i + 1, so [a, b, c, d] with i 1 gives [a, d].
     */
    public static final Object[] removePair(int i, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length - 2];
        ArraysKt.copyInto(objArr, objArr2, 0, 0, i);
        ArraysKt.copyInto(objArr, objArr2, i, i + 2, objArr.length);
        return objArr2;
    }

    /**
     * [a, b, c] with i 1 gives [a, c].
     */
    public static final Object[] removeAt(int i, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArraysKt.copyInto(objArr, objArr2, 0, 0, i);
        ArraysKt.copyInto(objArr, objArr2, i, i + 1, objArr.length);
        return objArr2;
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        // Below API 28 the three-argument constructor is reached by reflection with async true; if
        // it cannot be found or called, a warning is logged and a plain Handler is returned.
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // Failures thrown by the constructor itself are unwrapped: unchecked ones are rethrown
            // as they are, and checked ones are wrapped in RuntimeException.
            Throwable targetException = e.getCause();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            if (targetException instanceof Error) {
                throw ((Error) targetException);
            }
            throw new RuntimeException(targetException);
        }
    }

    public static final int shiftAndMask(int i, int i2) {
        // Keeps the five bits starting at bit i2: 1000 shifted by 5 is 31, and 96 shifted by 5
        // gives 3.
        return (i >> i2) & 31;
    }
}
