package app.util2;

/** The scope part of an ML Kit service call, as ServiceConfig holds it (ServiceCallInfo.scope). */
public interface Scope {
}
