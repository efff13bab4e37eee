// Stands in for Firebase's @Lightweight executor qualifier (com.google.firebase.annotations.concurrent) under an invented name.
package concurrent

annotation class LightweightExecutor
