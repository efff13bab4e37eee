package manager

// Stands in for Glide's RequestManagerTreeNode as the merged DelegatingHandler declares it; none of
// its members is called.
interface RequestManagerTreeNode
