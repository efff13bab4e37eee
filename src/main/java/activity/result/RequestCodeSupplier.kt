package activity.result

import kotlin.random.Random

object RequestCodeSupplier : () -> Int {

    // Random request code, never below 0x10000
    override fun invoke(): Int {
        // Range is 65536..2147483647, since the largest draw 2147418111 plus 0x10000 equals
        // Int.MAX_VALUE with no overflow.
        return Random.Default.nextInt(2147418112) + 0x10000
    }
}
