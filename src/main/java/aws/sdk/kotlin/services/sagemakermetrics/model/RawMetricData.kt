/*
 * One metric sample copied from its Builder at build(); unset fields stay null, and the tests'
 * expected JSON leaves out a null step.
 */
package aws.sdk.kotlin.services.sagemakermetrics.model

import java.time.Instant

class RawMetricData private constructor(builder: Builder) {
    val metricName = builder.metricName
    val timestamp = builder.timestamp
    val step = builder.step
    val value = builder.value

    class Builder {
        var metricName: String? = null
        var timestamp: Instant? = null
        var step: Int? = null
        var value: Double? = null

        fun build() = RawMetricData(this)
    }
}
