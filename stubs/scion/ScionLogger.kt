// Stand-in for a measurement service component (obfuscated in the first commit).
package scion

interface ScionLogger
