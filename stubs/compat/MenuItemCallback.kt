package compat

// Stands in for a library callback interface that the merged DelegatingHandler declares; none of
// its members is called, so it declares none.
interface MenuItemCallback
