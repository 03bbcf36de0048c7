package app.collections.base;

/** Kotlin's skeletal mutable set, under the name its importers use. */
public abstract class MutableSetBase extends kotlin.collections.AbstractMutableSet {
}
