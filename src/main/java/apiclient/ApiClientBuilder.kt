package apiclient

/** The API client builder under the name the modules' set-up lambdas cast their input to. */
typealias ApiClientBuilder = networkapi.ModuleBuilder
