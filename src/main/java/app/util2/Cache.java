package app.util2;

/** The cache part of an ML Kit service call, as ServiceConfig holds it (ServiceCallInfo.cache). */
public interface Cache {
}
