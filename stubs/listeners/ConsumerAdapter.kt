package listeners

// Stands in for Navigation UI's item-selected listener of a navigation bar, which holds the
// NavController it navigates with.
interface ConsumerAdapter {
    val navController: Any?
}
