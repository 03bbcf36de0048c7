package app.util2

/** RxJava's Observable under the name its first-commit importers use. */
typealias Resource<T> = io.reactivex.rxjava3.core.Observable<T>
