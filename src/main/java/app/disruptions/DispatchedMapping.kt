package app.disruptions

import app.lambdas3.LambdaDispatcher

/** A [MappingFunction] over one of [LambdaDispatcher]'s mapping kinds (the arrivals panel's). */
fun MappingFunction(dispatcher: LambdaDispatcher, kind: Int): MappingFunction = MappingFunction(dispatcher::map, kind)
