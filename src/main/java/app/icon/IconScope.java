package app.icon;

/**
 * The base that app.collections2.MapBuilder2 extends; its users ask nothing of it, so
 * it declares no members.
 */
public interface IconScope {
}
