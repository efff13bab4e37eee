// Stands in for a library interface that DiagnosticsHandler implements and whose members it does not call.
package hooks

interface Hook
