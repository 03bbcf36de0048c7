package converters

/** Retrofit's body converter, under the name its implementers use. */
typealias ConverterFactory<F, T> = retrofit2.Converter<F, T>
