// Stands in for kotlin.coroutines.Continuation under its obfuscated name.
package F8

import kotlin.coroutines.Continuation

interface c_2<T> : Continuation<T>
