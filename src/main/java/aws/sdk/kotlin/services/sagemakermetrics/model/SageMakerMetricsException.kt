/*
 * A service exception whose error code, request ID and response are filled in after deserializing.
 */
package aws.sdk.kotlin.services.sagemakermetrics.model

import aws.smithy.kotlin.runtime.awsprotocol.AwsServiceException

class SageMakerMetricsException(message: String?, cause: Throwable? = null) : AwsServiceException(message, cause)
