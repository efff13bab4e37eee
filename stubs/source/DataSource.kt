package source

// Stands in for the library data source that a SourceWrapper wraps; none of its members is called.
interface DataSource
