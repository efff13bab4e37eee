// Stands in for the settings RequestBuilder's Context constructor is given (library internal, owner unclear).
package config

class TaskSettings
