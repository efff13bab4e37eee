// Apollo's Optional.Present under an invented name.
package graphql

import com.apollographql.apollo.api.Optional

typealias PresentValue = Optional.Present<Any?>
