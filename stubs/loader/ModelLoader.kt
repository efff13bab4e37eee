package loader

// Stands in for Glide's ModelLoader; none of its members is called.
interface ModelLoader
