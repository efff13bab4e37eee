package concurrent

import java.util.concurrent.ThreadFactory

// Stands in for the library thread factory of a cached thread pool.
interface PoolThreadFactory : ThreadFactory
