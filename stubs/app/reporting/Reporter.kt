// Stands in for the Facebook SDK's instrument report sender of a given kind; it holds the kind only.
package app.reporting

class Reporter(val kind: Int)
