package encoders

/** Firebase's JSON encoder builder (its registered object/value encoders, fallback and null handling) under the name the merged CallbackHandler gives it. */
typealias JsonEncoderSettings = com.google.firebase.encoders.json.JsonDataEncoderBuilder
