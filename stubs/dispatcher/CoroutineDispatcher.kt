// Stands in for kotlinx.coroutines' CoroutineDispatcher under an invented package name.
package dispatcher

typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
