// Stand-in for the runtime's http package.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * This stub has only PUT; the runtime's enum also has GET, POST and others.
 */
enum class HttpMethod { PUT }

open class HttpBody(val bytes: ByteArray? = null) {
    object Empty : HttpBody()
}

fun HttpBody.readAll(): ByteArray? = bytes

class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}
