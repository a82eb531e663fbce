/*
 * An error entry copied from its Builder at build(); code and metricIndex stay null unless set.
 */
package aws.sdk.kotlin.services.sagemakermetrics.model

class BatchPutMetricsError private constructor(builder: Builder) {
    val code = builder.code
    val metricIndex = builder.metricIndex

    class Builder {
        var code: PutMetricsErrorCode? = null
        var metricIndex: Int? = null

        fun build() = BatchPutMetricsError(this)
    }
}
