// Stands in for Firebase's @UiThread executor qualifier (com.google.firebase.annotations.concurrent) under an invented name.
package concurrent

annotation class UiExecutor
