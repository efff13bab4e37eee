// Stands in for the unidentified library source that Holder keeps.
package app.sync

class Source
