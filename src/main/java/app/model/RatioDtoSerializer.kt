/*
 * Delegates every serializer call to the generated RatioDto serializer and adds no behaviour of
 * its own.
 */
package app.model

import kotlinx.serialization.KSerializer

object RatioDtoSerializer : KSerializer<RatioDto> by RatioDto.serializer()
