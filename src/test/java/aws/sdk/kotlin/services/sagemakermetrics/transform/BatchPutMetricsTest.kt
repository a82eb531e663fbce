/*
 * Runs the shared example request through the serializer and canned responses through the
 * deserializer, then compares exact strings. Success bodies must give their errors in order, with
 * nulls and unknown fields dropped. Error statuses must throw SageMakerMetricsException carrying
 * metadata taken from the body and headers.
 */
package aws.sdk.kotlin.services.sagemakermetrics.transform

import aws.sdk.kotlin.services.sagemakermetrics.model.SageMakerMetricsException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.google.gson.stream.MalformedJsonException
import exampleRequest
import exampleResponse
import kotlinx.coroutines.runBlocking
import kotlin.test.*

class BatchPutMetricsTest {
    private val context = ExecutionContext()

    // Wraps the suspending deserializer in runBlocking so that tests stay plain functions.
    private fun deserialize(status: Int, body: String?, headers: Headers = Headers()) =
        runBlocking { BatchPutMetricsOperationDeserializer().deserialize(context, exampleResponse(status, body, headers)) }

    @Test
    fun serializesRequestAsJsonPut() {
        val http = runBlocking { BatchPutMetricsOperationSerializer().serialize(context, exampleRequest()) }
        assertEquals("PUT /BatchPutMetrics application/json", "${http.method} ${http.url.path} ${http.headers["Content-Type"]}")
        // Timestamps are epoch seconds: 1700000000.5 for the millisecond instant, and 1700000001
        // with no fraction for the whole-second one.
        val expected = """{"TrialComponentName":"run-7","MetricData":[{"MetricName":"loss","Timestamp":1700000000.5,""" +
            """"Step":3,"Value":0.25},{"MetricName":"acc","Timestamp":1700000001,"Value":0.9}]}"""
        assertEquals(expected, String(http.body.readAll()!!))
    }

    @Test
    fun readsErrorsSkippingNullsAndUnknownFields() {
        // The null element and the unknown Extra and Other fields must not appear in the result.
        val body = """{"Errors":[{"Code":"VALIDATION_ERROR","MetricIndex":1},null,
            {"Code":"CONFLICT_ERROR","MetricIndex":4,"Extra":true}],"Other":[1]}"""
        val errors = deserialize(200, body).errors!!.map { "${it.code} ${it.metricIndex}" }
        assertEquals(listOf("VALIDATION_ERROR 1", "CONFLICT_ERROR 4"), errors)
        // A null body gives a response whose errors list is null, not empty.
        assertNull(deserialize(200, null).errors)
    }

    @Test
    fun throwsServiceErrors() {
        // The code is the __type text after '#', which gives ValidationException. The request ID
        // comes from the header.
        val body = """{"__type":"com.example#ValidationException","message":"MetricName is empty"}"""
        val headers = Headers().apply { put("X-Amzn-RequestId", "req-9") }
        val ex = assertFailsWith<SageMakerMetricsException> { deserialize(400, body, headers) }
        val metadata = listOf(ex.message, ex.errorCode, ex.requestId, String(ex.response!!.body.readAll()!!))
        assertEquals(listOf("MetricName is empty", "ValidationException", "req-9", body), metadata)

        // A non-JSON body still throws the service exception, with the parse failure as its cause.
        val unparsed = assertFailsWith<SageMakerMetricsException> { deserialize(500, "<html>busy</html>") }
        assertEquals("Failed to parse response as 'restJson1' error", unparsed.message)
        assertIs<MalformedJsonException>(unparsed.cause)
    }
}
