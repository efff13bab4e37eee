// Stands in for InputConnectionCompat's commit-content listener that hands the content to its view.
package adapters

class ConsumerAdapter(@JvmField val view: Any?)
