// Stand-in for the measurement service's default-values component (obfuscated in the first commit).
package defaults

interface DefaultValues
