// The name under which the app's code names kotlin.Result (UsePromoUseCase).
package results

typealias PushResult<T> = Result<T>
