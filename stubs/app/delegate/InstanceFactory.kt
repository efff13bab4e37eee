package app.delegate

// Stands in for a factory dependency of a library component; none of its members is called.
interface InstanceFactory
