/*
 * Turns a BatchPutMetrics HTTP response into a BatchPutMetricsResponse or a thrown
 * SageMakerMetricsException. deserialize first sends any non-success status to
 * throwBatchPutMetricsError, which never returns. Otherwise it reads the whole body and hands the
 * bytes to deserializeBatchPutMetricsOperationBody. That function fills the builder's errors list
 * by calling deserializeBatchPutMetricsErrorDocument for each entry.
 */
package aws.sdk.kotlin.services.sagemakermetrics.transform

import aws.sdk.kotlin.services.sagemakermetrics.model.BatchPutMetricsError
import aws.sdk.kotlin.services.sagemakermetrics.model.BatchPutMetricsResponse
import aws.sdk.kotlin.services.sagemakermetrics.model.SageMakerMetricsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class BatchPutMetricsOperationDeserializer : HttpDeserialize<BatchPutMetricsResponse> {

        override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BatchPutMetricsResponse {
            // throwBatchPutMetricsError returns Nothing, so reaching the lines below means the
            // status was a success.
            if (!response.status.isSuccess()) {
            throwBatchPutMetricsError(context, response)
        }

        val builder = BatchPutMetricsResponse.Builder()
        // When readAll gives null, parsing is skipped and the response is built with errors left
        // unset.
        response.body.readAll()?.let {
        deserializeBatchPutMetricsOperationBody(builder, it)
    }

        return builder.build()
        }
    }

internal suspend fun throwBatchPutMetricsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once, and withPayload attaches those bytes to the response passed as error
    // metadata, so the body is still available there after the stream has been consumed.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the body cannot be parsed as a restJson1 error, a generic exception is thrown instead,
    // with the parse failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = SageMakerMetricsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // On a successful parse, the parsed message becomes the exception message, and
    // setAseErrorMetadata attaches both the wrapped response and errorDetails.
    val ex = SageMakerMetricsException(errorDetails.message)
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Expects a top-level JSON object; only "Errors" is read, and every other key is skipped.
 */
internal fun deserializeBatchPutMetricsOperationBody(builder: BatchPutMetricsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    

    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Errors"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            while (true) {
                when (findNextFieldIndex()) {
                    ERRORS_DESCRIPTOR.index -> builder.errors =
                        deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                            val errors = mutableListOf<BatchPutMetricsError>()
                            while (hasNextElement()) {
                                // null entries are consumed but not added to the list
                                val error = if (nextHasValue()) { deserializeBatchPutMetricsErrorDocument(deserializer) } else { deserializeNull(); continue }
                                errors.add(error)
                            }
                            // For example, an Errors array of [{"MetricIndex":0}, null] gives a
                            // one-element list; an empty array gives an empty list, not null.
                            errors
                        }
                    null -> break
                    else -> skipValue()
                }
            }

            

        }
}
