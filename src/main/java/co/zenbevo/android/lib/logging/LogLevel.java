/*
 * Log levels, each with a priority from 7 for OFF down to 0 for ALL; enum comparison follows
 * declaration order, so it ranks OFF first.
 */
package co.zenbevo.android.lib.logging;

public enum LogLevel implements Comparable<LogLevel> {
    OFF(7),
    ERROR(6),
    WARNING(5),
    INFO(4),
    DEBUG(3),
    VERBOSE(2),
    ALL(0);
    
    public final int priority;

    private LogLevel(int priority) {
        this.priority = priority;
    }
}
