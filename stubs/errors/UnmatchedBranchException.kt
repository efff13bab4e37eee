// Stand-in for Kotlin's NoWhenBranchMatchedException as thrown by R8-rewritten code (code: which when).
package errors

class UnmatchedBranchException(@JvmField val code: Int) : RuntimeException()
