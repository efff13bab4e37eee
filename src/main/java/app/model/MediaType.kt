/*
 * Media kinds an item can have; VIDEO is the only entry defined here.
 */
package app.model

enum class MediaType {
    VIDEO,
}
