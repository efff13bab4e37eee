// Stands in for the unidentified library task that AwaitRefAction awaits; it has nothing to do.
package app.pipeline

class PipelineTask {
    suspend fun process() {
    }
}
