/*
 * Four accuracy levels; their ordinals run from 0 for High to 3 for Passive.
 */
package co.zenbevo.android.lib.location.manager;

public enum LocationManagerAccuracy {
    High,
    Medium,
    Low,
    Passive
}
