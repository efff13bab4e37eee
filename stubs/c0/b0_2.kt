// Stand-in for androidx.datastore.core's internal State (obfuscated c0.b0_2) and its kinds:
// d_2 data (b the value), U_2 a read failure (b the exception), Q_2 closed for good, d0 not read yet.
package c0

sealed class b0_2(@JvmField val version: Int)

class d_2(@JvmField val b: Any?, version: Int) : b0_2(version)

class U_2(@JvmField val b: Throwable, version: Int) : b0_2(version)

class Q_2(@JvmField val finalException: Throwable) : b0_2(Int.MAX_VALUE)

object d0 : b0_2(-1)
