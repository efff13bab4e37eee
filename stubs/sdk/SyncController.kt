// Stands in for the Facebook SDK's GraphRequestBatch.
package sdk

class SyncController(val requests: List<*>)
