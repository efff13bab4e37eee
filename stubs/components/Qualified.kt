// Stands in for Firebase's com.google.firebase.components.Qualified (a type named with a qualifier annotation).
package components

class Qualified<T>(val qualifier: Class<out Annotation>, val type: Class<T>)
