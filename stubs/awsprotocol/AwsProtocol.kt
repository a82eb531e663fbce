// Stand-in for the runtime's awsprotocol package.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

// The base of service exceptions, holding the error metadata.
open class AwsServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    /**
     * The runtime keeps these in sdkErrorMetadata attributes; this stub uses plain fields.
     */
    var errorCode: String? = null
    var requestId: String? = null
    var response: HttpResponse? = null
}

fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    this.response = response
    errorCode = errorDetails?.code
    requestId = errorDetails?.requestId
}

fun HttpResponse.withPayload(payload: ByteArray?) = copy(body = HttpBody(payload))
