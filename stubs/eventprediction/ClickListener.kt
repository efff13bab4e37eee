// Stands in for the Facebook SDK's suggested-events ViewOnClickListener: the screen it listens on.
package eventprediction

class ClickListener(val screenName: String)
