// Stand-in for the runtime's serde package.
package aws.smithy.kotlin.runtime.serde

/**
 * This stub has only three kinds; the runtime's SerialKind also has String, Struct, Map and
 * others.
 */
enum class SerialKind { Enum, Integer, List }

interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, val trait: FieldTrait) {
    var index = -1
}

class SdkObjectDescriptor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit) = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

// JSON is the only format here, so its reader is the deserializer.
typealias Deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T) = beginStruct(descriptor).block()

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T) = beginList().block()
