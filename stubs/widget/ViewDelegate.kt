package widget

// Stands in for a library interface that the merged DelegatingHandler declares; none of its
// members is called.
interface ViewDelegate
