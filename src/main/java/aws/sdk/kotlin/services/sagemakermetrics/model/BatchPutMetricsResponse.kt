/*
 * A response holding the per-metric errors; errors stays null when the builder never set it.
 */
package aws.sdk.kotlin.services.sagemakermetrics.model

class BatchPutMetricsResponse private constructor(builder: Builder) {
    val errors = builder.errors

    class Builder {
        var errors: List<BatchPutMetricsError>? = null

        fun build() = BatchPutMetricsResponse(this)
    }
}
