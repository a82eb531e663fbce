// Stand-in for the runtime's operation package.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
