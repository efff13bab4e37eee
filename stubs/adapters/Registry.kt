// Stand-in for the library registry a Delegator holds by default.
package adapters

class Registry
