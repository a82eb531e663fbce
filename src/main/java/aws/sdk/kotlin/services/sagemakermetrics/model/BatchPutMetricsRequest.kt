/*
 * A request naming a trial component and its metric list, copied from the Builder at build();
 * nothing checks that either is set.
 */
package aws.sdk.kotlin.services.sagemakermetrics.model

class BatchPutMetricsRequest private constructor(builder: Builder) {
    val trialComponentName = builder.trialComponentName
    val metricData = builder.metricData

    class Builder {
        var trialComponentName: String? = null
        var metricData: List<RawMetricData>? = null

        fun build() = BatchPutMetricsRequest(this)
    }
}
