// Stands in for Firebase's @Blocking executor qualifier (com.google.firebase.annotations.concurrent) under an invented name.
package concurrent

annotation class BlockingExecutor
