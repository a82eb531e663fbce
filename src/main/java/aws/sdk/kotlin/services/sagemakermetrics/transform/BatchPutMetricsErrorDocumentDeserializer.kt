/*
 * Reads one JSON object into a BatchPutMetricsError, turning "Code" into a PutMetricsErrorCode and
 * "MetricIndex" into an integer. The operation deserializer calls it once for each non-null entry
 * of the response's Errors list, sharing its deserializer.
 */
package aws.sdk.kotlin.services.sagemakermetrics.transform

import aws.sdk.kotlin.services.sagemakermetrics.model.BatchPutMetricsError
import aws.sdk.kotlin.services.sagemakermetrics.model.PutMetricsErrorCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBatchPutMetricsErrorDocument(deserializer: Deserializer) : BatchPutMetricsError {
            val builder = BatchPutMetricsError.Builder()
            // The descriptors are rebuilt on every call; their index values are what
            // findNextFieldIndex returns, so the when branches below match against them.
            val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Code"))
            val METRICINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MetricIndex"))

            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                    field(CODE_DESCRIPTOR)
                    field(METRICINDEX_DESCRIPTOR)
                }

            
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                        loop@while (true) {
                            // Returns null at the end of the object, which ends the loop; keys not
                            // described above fall to else, where skipValue consumes their value
                            // so parsing can continue.
                            when (findNextFieldIndex()) {
                                CODE_DESCRIPTOR.index -> builder.code = PutMetricsErrorCode.fromValue(deserializeString())
                                METRICINDEX_DESCRIPTOR.index -> builder.metricIndex = deserializeInt()
                                null -> break@loop
                                else -> skipValue()
                            }
                        }
                    }

            // Members missing from the JSON stay at the builder's defaults.
            return builder.build()
        }
