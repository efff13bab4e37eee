// Stand-in for Gson's ObjectConstructor as a reflective adapter holds it: construct makes an instance.
package reflection

interface ObjectFactory {
    fun construct(): Any?
}
