package aws.sdk.kotlin.services.sagemakermetrics.transform

import aws.sdk.kotlin.services.sagemakermetrics.model.BatchPutMetricsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.google.gson.stream.JsonWriter
import java.io.StringWriter
import java.math.BigDecimal

// Unset fields are left out. Timestamps are epoch seconds, fraction kept.
internal fun serializeBatchPutMetricsOperationBody(context: ExecutionContext, input: BatchPutMetricsRequest): ByteArray {
    val out = StringWriter()
    JsonWriter(out).apply {
        beginObject()
        input.trialComponentName?.let { name("TrialComponentName").value(it) }
        input.metricData?.let {
            name("MetricData").beginArray()
            for (el0 in it) {
                beginObject()
                el0.metricName?.let { name("MetricName").value(it) }
                el0.timestamp?.let {
                    val seconds = BigDecimal.valueOf(it.epochSecond) + BigDecimal.valueOf(it.nano.toLong(), 9)
                    name("Timestamp").jsonValue(seconds.stripTrailingZeros().toPlainString())
                }
                el0.step?.let { name("Step").value(it) }
                el0.value?.let { name("Value").value(it) }
                endObject()
            }
            endArray()
        }
        endObject()
    }
    return out.toString().encodeToByteArray()
}
