// Stands in for the Facebook SDK's FacebookSdk settings under another obfuscated name.
package sdk

typealias SdkConfig = app.notify.SdkConfig
