package binding

// Stands in for a dependency that a library component factory receives; none of its members is
// called.
interface Binding
