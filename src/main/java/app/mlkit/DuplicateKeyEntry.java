/*
 * Records a key with two conflicting values and builds the IllegalArgumentException that reports
 * them.
 */
package app.mlkit;

import app.util5.ComposeUtilsKt;

import textutil.ViewInflater;

public final class DuplicateKeyEntry {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The pieces run in order as key=first and key=second, so key a with 1 and 2 reads Multiple
     * entries with same key: a=1 and a=2; String.valueOf prints null values as null.
     */
    public final IllegalArgumentException duplicateKeyException() {
        StringBuilder sb;
        Object obj = this.key;
        sb = ComposeUtilsKt.startBuilder("Multiple entries with same key: ",
                String.valueOf(obj), "=", String.valueOf(this.firstValue), " and "
        );
        Object obj2 = this.key;
        Object obj3 = this.secondValue;
        return new IllegalArgumentException(ViewInflater.appendAndBuild(sb, String.valueOf(obj2), "=", String.valueOf(obj3)));
    }
}
