// Stands in for the Facebook SDK's instrument Graph request callbacks (kind 2 crash shield, 3 error reports).
package sdk

class RequestCallback(val kind: Int, val payload: Any?)
