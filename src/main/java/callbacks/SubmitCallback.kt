package callbacks

/** The callback an operator list runs once its new list is committed. */
typealias SubmitCallback = () -> Any?
