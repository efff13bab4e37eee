package image

// Stands in for Coil 3's request EventListener; none of its members is called.
interface EventListener
