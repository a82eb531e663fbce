/*
 * Builds a sample request and a canned HTTP response, prints the serialized request, then
 * deserializes a sample error body and prints each error's code and index. The transform tests
 * import exampleRequest and exampleResponse, so changing their values changes what those tests
 * expect.
 */
import aws.sdk.kotlin.services.sagemakermetrics.model.*
import aws.sdk.kotlin.services.sagemakermetrics.transform.*
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.time.Instant
import kotlinx.coroutines.runBlocking

fun exampleRequest(): BatchPutMetricsRequest {
    val loss = RawMetricData.Builder().apply {
        // 1700000000500 ms serializes as Timestamp 1700000000.5 in the tests' expected JSON.
        metricName = "loss"; timestamp = Instant.ofEpochMilli(1700000000500); step = 3; value = 0.25
    }
    // No step is set here, so the expected JSON has no Step for acc.
    val acc = RawMetricData.Builder().apply { metricName = "acc"; timestamp = Instant.ofEpochSecond(1700000001); value = 0.9 }
    return BatchPutMetricsRequest.Builder().apply {
        trialComponentName = "run-7"
        metricData = listOf(loss.build(), acc.build())
    }.build()
}

/**
 * A null body gives an HttpBody with null bytes.
 */
fun exampleResponse(status: Int, body: String?, headers: Headers = Headers()) =
    HttpResponse(HttpStatusCode(status), headers, HttpBody(body?.encodeToByteArray()))

fun main() = runBlocking {
    val context = ExecutionContext()
    val http = BatchPutMetricsOperationSerializer().serialize(context, exampleRequest())
    println("${http.method} ${http.url.path} ${http.headers}\n${String(http.body.readAll()!!)}")

    val body = """{"Errors":[{"Code":"METRIC_LIMIT_EXCEEDED","MetricIndex":0},{"Code":"INTERNAL_ERROR","MetricIndex":1}]}"""
    for (error in BatchPutMetricsOperationDeserializer().deserialize(context, exampleResponse(200, body)).errors!!) {
        println("${error.code} at metric ${error.metricIndex}")
    }
}
