/*
 * Wraps another e_2 writer and forwards each call to it, returning itself rather than the delegate
 * so chained calls stay on the wrapper. k is the exception: it does not pass the Upload on. It
 * stores the Upload in valuesByName under the string the delegate's b() returns at that moment,
 * then calls the delegate's O(). Callers read valuesByName after writing.
 */
package app.json.writer

import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.json.JsonNumber
import P2.e_2

class NameTrackingJsonWriter(
    val delegate: e_2,
) : e_2 {
    /**
     * Insertion-ordered. A second Upload stored under the same string replaces the first value but
     * keeps the first one's position.
     */
    val valuesByName: LinkedHashMap<String, Upload> = LinkedHashMap<String, Upload>()

    override fun d(): e_2 {
        delegate.d()
        return this
    }

    override fun e(): e_2 {
        delegate.e()
        return this
    }

    override fun Q(value: Boolean): e_2 {
        delegate.Q(value)
        return this
    }

    override fun close() {
        delegate.close()
    }

    override fun u(value: Double): e_2 {
        delegate.u(value)
        return this
    }

    override fun g(): e_2 {
        delegate.g()
        return this
    }

    override fun h(): e_2 {
        delegate.h()
        return this
    }

    override fun o(value: Int): e_2 {
        delegate.o(value)
        return this
    }

    override fun k(value: Upload): e_2 {
        // b() is read before O() is called, so the key reflects the delegate's state before that
        // call.
        valuesByName.put(delegate.b(), value)
        delegate.O()
        return this
    }

    override fun b(): String {
        return delegate.b()
    }

    override fun P(name: String): e_2 {
        delegate.P(name)
        return this
    }

    override fun O(): e_2 {
        delegate.O()
        return this
    }

    override fun n(value: Long): e_2 {
        delegate.n(value)
        return this
    }

    override fun B(value: String): e_2 {
        delegate.B(value)
        return this
    }

    override fun z(value: JsonNumber): e_2 {
        delegate.z(value)
        return this
    }
}
