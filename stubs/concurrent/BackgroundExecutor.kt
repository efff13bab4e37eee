// Stands in for Firebase's @Background executor qualifier (com.google.firebase.annotations.concurrent) under an invented name.
package concurrent

annotation class BackgroundExecutor
