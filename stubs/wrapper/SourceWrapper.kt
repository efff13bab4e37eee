package wrapper

import source.DataSource

// Stands in for the library wrapper built around a data source.
class SourceWrapper(@JvmField val source: DataSource)
