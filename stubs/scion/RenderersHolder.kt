// Stand-in for the measurement service's scheduler component (obfuscated in the first commit).
package scion

interface RenderersHolder {
    fun checkOnWorkerThread()
}
