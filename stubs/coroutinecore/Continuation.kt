// Stands in for the Kotlin standard library's Continuation under an invented package name.
package coroutinecore

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
