package aws.sdk.kotlin.services.sagemakermetrics.model

enum class PutMetricsErrorCode {
    METRIC_LIMIT_EXCEEDED, INTERNAL_ERROR, VALIDATION_ERROR, CONFLICT_ERROR;

    companion object {
        // The wire value is the constant's name; another value throws.
        fun fromValue(value: String) = valueOf(value)
    }
}
