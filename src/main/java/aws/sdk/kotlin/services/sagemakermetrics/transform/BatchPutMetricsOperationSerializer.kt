/*
 * Builds the HTTP PUT request for BatchPutMetrics. serialize sets the method and the
 * /BatchPutMetrics path, then takes its body from serializeBatchPutMetricsOperationBody. That
 * function writes a JSON object with TrialComponentName and a MetricData array of per-metric
 * objects, using Gson's JsonWriter.
 */
package aws.sdk.kotlin.services.sagemakermetrics.transform

import aws.sdk.kotlin.services.sagemakermetrics.model.BatchPutMetricsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.google.gson.stream.JsonWriter
import java.io.StringWriter
import java.math.BigDecimal

class BatchPutMetricsOperationSerializer : HttpSerialize<BatchPutMetricsRequest> {
        override suspend fun serialize(
        context: ExecutionContext,
        input: BatchPutMetricsRequest
    ): HttpRequestBuilder {
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.PUT

            builder.url {
                path = "/BatchPutMetrics"
            }
            val payload = serializeBatchPutMetricsOperationBody(context, input)
            builder.body = ByteArrayContent(payload)

            if (builder.body !is HttpBody.Empty) {
                // setMissing keeps any Content-Type that is already set.
                builder.headers.setMissing("Content-Type", "application/json")
            }
            return builder
        }
    }

// Unset fields are left out. Timestamps are epoch seconds, fraction kept.
internal fun serializeBatchPutMetricsOperationBody(context: ExecutionContext, input: BatchPutMetricsRequest): ByteArray {
    val out = StringWriter()
    JsonWriter(out).apply {
        beginObject()
        input.trialComponentName?.let { name("TrialComponentName").value(it) }
        input.metricData?.let {
            name("MetricData").beginArray()
            // Each metric becomes its own object; an empty metricData list still writes an empty
            // array, while a null one leaves out the key.
            for (metric in it) {
                beginObject()
                metric.metricName?.let { name("MetricName").value(it) }
                metric.timestamp?.let {
                    // Adds the nanoseconds as a scale-9 fraction: 12 s and 500000000 ns give
                    // 12.500000000, which is stripped to "12.5"; 20 s and 0 ns strip to 2E+1,
                    // which toPlainString prints as "20".
                    val seconds = BigDecimal.valueOf(it.epochSecond) + BigDecimal.valueOf(it.nano.toLong(), 9)
                    // jsonValue writes the string unquoted, so the timestamp appears in the JSON
                    // as a number.
                    name("Timestamp").jsonValue(seconds.stripTrailingZeros().toPlainString())
                }
                metric.step?.let { name("Step").value(it) }
                metric.value?.let { name("Value").value(it) }
                endObject()
            }
            endArray()
        }
        endObject()
    }
    // encodeToByteArray encodes the JSON text as UTF-8.
    return out.toString().encodeToByteArray()
}
