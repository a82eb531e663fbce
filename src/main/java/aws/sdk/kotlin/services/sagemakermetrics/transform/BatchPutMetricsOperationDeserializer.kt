package aws.sdk.kotlin.services.sagemakermetrics.transform

import aws.sdk.kotlin.services.sagemakermetrics.model.BatchPutMetricsResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BatchPutMetricsOperationDeserializer : HttpDeserialize<BatchPutMetricsResponse> {

        override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BatchPutMetricsResponse {
            // A non-success status always throws, so the body below is only parsed for successful
            // responses.
            if (!response.status.isSuccess()) {
            throwBatchPutMetricsError(context, response)
        }

        val builder = BatchPutMetricsResponse.Builder()
        // A null body skips parsing, and the response is built with no fields set.
        response.body.readAll()?.let {
        deserializeBatchPutMetricsOperationBody(builder, it)
    }

        return builder.build()
        }
    }
