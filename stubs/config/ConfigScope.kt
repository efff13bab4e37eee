// Stands in for the receiver of a configuration block; it has no settings.
package config

class ConfigScope
