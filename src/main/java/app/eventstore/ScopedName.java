/*
 * Plain pair of name and scope strings; without an equals override, instances compare by identity.
 */
package app.eventstore;

public final class ScopedName {
    public final String name;
    public final String scope;

    public ScopedName(String name, String scope) {
        this.name = name;
        this.scope = scope;
    }
}
