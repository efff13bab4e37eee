package errors

// Stands in for Kotlin's NoWhenBranchMatchedException as R8 built it.
class UnknownStatusException(kind: Int) : NoWhenBranchMatchedException()
