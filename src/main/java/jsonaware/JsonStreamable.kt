package jsonaware

/** json-smart's JSONStreamAware (nimbus' shaded copy): a value that writes its own JSON text. */
typealias JsonStreamable = com.nimbusds.jose.shaded.json.JSONStreamAware
