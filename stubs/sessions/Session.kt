// Stands in for the unidentified library session that the pipeline pairs with a flow.
package sessions

class Session
