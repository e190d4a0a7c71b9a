package app.serialization

import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer that the encoder's module registers for the value's class under baseClass.
 */
fun AbstractSerializer.findPolymorphicSerializer(encoder: Encoder, value: Any): SerializationStrategy<Any> =
    serializerFor(encoder, value)
        ?: throw SerializationException("Serializer for subclass '${value::class.simpleName}' is not found in the polymorphic scope of '${baseClass.simpleName}'.")
