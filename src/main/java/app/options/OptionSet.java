package app.options;

/** The options an API client is created with (as Play services' Api.ApiOptions); FlagAndNameValue is one. */
public interface OptionSet {
}
