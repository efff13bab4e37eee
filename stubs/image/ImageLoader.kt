// Stands in for Coil 3's ImageLoader (io.coil-kt.coil3, not part of this build).
package image

interface ImageLoader
