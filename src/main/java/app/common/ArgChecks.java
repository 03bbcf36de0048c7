package app.common;

/** {@link app.checks.ArgChecks} under the package its other importers name. */
public abstract class ArgChecks extends app.checks.ArgChecks {
}
