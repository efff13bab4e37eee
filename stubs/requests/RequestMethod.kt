// Stands in for the request method a RequestBuilder carries (library internal).
package requests

open class RequestMethod
