// Stand-in for the runtime's awsprotocol.json package, reading through Gson.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.google.gson.stream.JsonReader

object RestJsonErrorDeserializer {
    // Throws unless the payload is a JSON object.
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val fields = mutableMapOf<String, String>()
        JsonReader(String(payload ?: ByteArray(0)).reader()).run {
            beginObject()
            while (hasNext()) {
                val name = nextName()
                if (name in setOf("code", "__type", "message", "Message")) fields[name] = nextString() else skipValue()
            }
        }
        // The bare name: the text after '#' and before ':'.
        val code = (headers["X-Amzn-ErrorType"] ?: fields["code"] ?: fields["__type"])?.substringAfter('#')?.substringBefore(':')
        return ErrorDetails(code, fields["message"] ?: fields["Message"], headers["X-Amzn-RequestId"])
    }
}
