// Stands in for the result type of ResultCallback.
package result

class ResultValue
