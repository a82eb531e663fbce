// Stand-in for the runtime's serde.json package, reading through Gson.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

class JsonSerialName(val name: String) : FieldTrait

/**
 * The runtime's JsonDeserializer hands out field and element iterators; this stub is itself the
 * reader.
 */
class JsonDeserializer(payload: ByteArray) : JsonReader(String(payload).reader()) {
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    fun beginStruct(descriptor: SdkObjectDescriptor) = apply {
        beginObject()
        structs.addLast(descriptor)
    }

    fun beginList() = apply { beginArray() }

    // An unknown name gets -1, an index that no descriptor has.
    fun findNextFieldIndex(): Int? {
        if (!hasNext()) {
            endObject()
            structs.removeLast()
            return null
        }
        val name = nextName()
        return structs.last().fields.find { (it.trait as? JsonSerialName)?.name == name }?.index ?: -1
    }

    fun hasNextElement() = hasNext() || false.also { endArray() }

    fun nextHasValue() = peek() != JsonToken.NULL

    fun deserializeString(): String = nextString()

    fun deserializeInt() = nextInt()

    fun deserializeNull() = nextNull().let { null }
}
