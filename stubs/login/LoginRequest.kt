// Stand-in for Facebook Login's LoginClient.Request: the permissions asked for.
package login

class LoginRequest(@JvmField val permissions: Set<String>)
