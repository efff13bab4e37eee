// Stands in for the Facebook SDK's AccessTokenAppIdPair, the key of the persisted app events.
package app.events

import java.io.Serializable

class AuthenticateUseCase : Serializable
