// Stands in for a library listener interface that NoOpListener implements; it declares nothing.
package listeners

interface Listener
