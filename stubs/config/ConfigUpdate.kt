// Stands in for Firebase Remote Config's ConfigUpdate.
package config

class ConfigUpdate
