// Stand-in for Coil 3's Image (Coil 3 is not served here; the app uses Coil 2): an image a memory cache holds.
package coil3

interface Image
