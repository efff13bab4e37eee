package listeners

// Stands in for a library listener interface that the merged BackHandler declares; none of its
// members is called, so it declares none.
interface OfferingListener
