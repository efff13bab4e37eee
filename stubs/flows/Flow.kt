// Stands in for the unidentified library flow that the pipeline pairs with a session.
package flows

class Flow
