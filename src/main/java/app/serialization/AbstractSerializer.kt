/*
 * Serializes a value of an open class hierarchy as a two-element structure: the concrete
 * serializer's serial name, then the value written by that serializer.
 */
package app.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

abstract class AbstractSerializer : KSerializer<Any> {
    abstract val baseClass: KClass<Any>

    /**
     * The default lookup asks the encoder's serializers module for a polymorphic serializer
     * registered under baseClass, giving null when none matches.
     */
    open fun serializerFor(encoder: Encoder, value: Any): SerializationStrategy<Any>? =
        encoder.serializersModule.getPolymorphic(baseClass, value)

    // Writes the actual serial name first, then the value with its own serializer.
    final override fun serialize(encoder: Encoder, value: Any) {
        val strat: SerializationStrategy<Any> = findPolymorphicSerializer(encoder, value)
        val composite: CompositeEncoder = encoder.beginStructure(this.descriptor)
        composite.encodeStringElement(this.descriptor, 0, strat.descriptor.serialName)
        composite.encodeSerializableElement(this.descriptor, 1, strat, value)
        composite.endStructure(this.descriptor)
    }
}
