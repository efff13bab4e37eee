// Stands in for Play services' OnFailureListener under its obfuscated name.
package adapters

typealias FailureCallback = com.google.android.gms.tasks.OnFailureListener
