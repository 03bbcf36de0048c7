package jsonaware

/** json-smart's JSONAware (nimbus' shaded copy): a value that gives its own JSON text. */
typealias JsonConvertible = com.nimbusds.jose.shaded.json.JSONAware
