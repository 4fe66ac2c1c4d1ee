/*
 * Implements one flow-collector step whose behavior depends on the mode stored in state: dropping
 * leading values while a predicate holds, limiting emissions with a counter, turning each incoming
 * set into a data-source read, or emitting inside an execution context. emit is a resumable state
 * machine in which each mode keeps a continuation frame whose label records where to resume after
 * a suspension. COROUTINE_SUSPENDED is returned whenever a downstream emit, predicate or read
 * suspends. The fields downstream, input and transform are untyped and each mode casts them to the
 * types it expects, so a constructor must pair a mode with matching objects.
 */
package unnamed

import java.io.Serializable

class FlowTransformer : FlowSink {
    /**
     * Selects the branch of emit and stays fixed for the object's lifetime.
     */
    @JvmField
    val state: Int
    /**
     * The next collector in modes 0 to 2, or the context state passed to ContextRunner in the
     * default mode.
     */
    @JvmField
    val downstream: Any?
    @JvmField
    val input: Any?
    @JvmField
    val transform: Any?
    constructor(sink: FlowSink, context: ExecutionContext){
        // Mode 3 reaches the default branch of emit; here input is the context and transform wraps
        // sink in a TaskBlock.
        this.state = 3
        this.input = context
        this.downstream = ThreadContexts.stateFor(context)
        this.transform = TaskBlock(sink, null, 17)
    }

    // Mode 0 skips values while the predicate holds, mode 1 counts emissions,
    // mode 2 reads from the source for each set, any other mode emits within the given context.
    override fun emit(value: Any?, continuation: ContinuationRef): Any? {
        // self and pending are reloaded from the frame on resume, because locals do not survive a
        // suspension.
        var self: FlowTransformer = this
        var pending: Any? = value
        val mode: Int = this.state
        val unit: UnitMarker = UnitMarker.INSTANCE
        val suspended: SuspendSignal = SuspendSignal.COROUTINE_SUSPENDED
        val transform: Any? = this.transform
        val downstream: Any? = this.downstream
        val input: Any? = this.input
        when (mode) {
            0 -> {
                val frame: DropWhileContinuation
                // A set sign bit marks a frame that is being resumed, and clearing it restores the
                // resume label; the same pattern is used in every mode.
                if (continuation is DropWhileContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.label = frame.label - Int.MIN_VALUE
                } else {
                    frame = DropWhileContinuation(this, continuation)
                }
                var result: Any? = frame.result
                // Labels are 1 after a pass-through emit, 2 after the predicate and 3 after the
                // first forwarded value; resuming at 1 or 3 only finishes the call.
                if(frame.label != 0){
                    if(frame.label != 1){
                        if(frame.label != 2){
                            if(frame.label !=3) {
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            Results.throwOnFailure(result)
                            return unit
                        }
                        pending = frame.pendingValue
                        self = frame.owner
                        Results.throwOnFailure(result)
                    } else {
                        Results.throwOnFailure(result)
                        return unit
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Once the flag is set, every value goes straight downstream without calling
                    // the predicate.
                    if((input as BooleanBox).value){
                        val sink: FlowSink = downstream as FlowSink
                        frame.label = 1
                        if(sink.emit(value, frame) == suspended){
                            return suspended
                        }
                        return unit
                    } else {
                        val predicate: SuspendPredicate = transform as SuspendPredicate
                        frame.owner = this
                        frame.pendingValue = value
                        frame.label = 2
                        result = predicate.invoke(value, frame)
                        if(result == suspended){
                            return suspended
                        }
                    }
                }
                // A true predicate drops the value, and the first false result sets the flag and
                // forwards that value; e.g. values 1, 2, 5, 1 with predicate x < 3 emit only 5 and
                // 1.
                if((result as Boolean)){
                    return unit
                } else {
                    (self.input as BooleanBox).value = true
                    val next: FlowSink = self.downstream as FlowSink
                    // The frame's references are cleared before the final emit, so they are not
                    // held while downstream runs.
                    frame.owner = null
                    frame.pendingValue = null
                    frame.label = 3
                    if(next.emit(pending, frame) == suspended){
                        return suspended
                    }
                    return unit
                }
            }
            1 -> {
                val frame: LimitContinuation
                if (continuation is LimitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.label = frame.label - Int.MIN_VALUE
                } else {
                    frame = LimitContinuation(this, continuation)
                }
                val result: Any? = frame.result
                if(frame.label != 0){
                    if(frame.label != 1 && frame.label != 2){
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    return unit
                } else {
                    Results.throwOnFailure(result)
                    // Example: a counter starting at -2 passes the values that bring it to -1 and
                    // 0 normally, and the value that brings it to 1 goes through emitAndAbort with
                    // transform.
                    val count: Int = ++(input as IntBox).value
                    val sink: FlowSink = downstream as FlowSink
                    if(count < 1){
                        frame.label = 1
                        if(sink.emit(value, frame) != suspended){
                            return unit
                        }
                    } else {
                        frame.label = 2
                        Results.emitAndAbort(sink, value, transform, frame)
                    }
                    // After emitAndAbort, or after an emit that suspended, the suspended marker is
                    // returned.
                    return suspended
                }
            }
            2 -> {
                val frame: SetMapContinuation
                if (continuation is SetMapContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.label = frame.label - Int.MIN_VALUE
                } else {
                    frame = SetMapContinuation(this, continuation)
                }
                var result: Any? = frame.result
                if(frame.label != 0){
                    if(frame.label != 1){
                        if(frame.label == 2){
                            Results.throwOnFailure(result)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        // Resuming at label 1 means the read finished; its result is emitted
                        // downstream after the saved sink is cleared from the frame.
                        val sink: FlowSink = frame.sink
                        Results.throwOnFailure(result)
                        frame.sink = null
                        frame.label = 2
                        if(sink.emit(result, frame) == suspended){
                            return suspended
                        }
                        return unit
                    }
                } else {
                    Results.throwOnFailure(result)
                    val sink: FlowSink = downstream as FlowSink
                    // The set is only cast and is not passed to the read below, so each incoming
                    // value triggers one read.
                    val set: Set<*> = value as Set<*>
                    val source: DataSource = input as DataSource
                    val options: SourceOptions = transform as SourceOptions
                    frame.sink = sink
                    frame.label = 1
                    // The sink is saved in the frame because the read may suspend and later resume
                    // at label 1.
                    result = SourceReader.read(source, true, options, frame)
                    if(result == suspended){
                        return suspended
                    }
                    frame.sink = null
                    frame.label = 2
                    if(sink.emit(result, frame) == suspended){
                        return suspended
                    }
                    return unit
                }
            }
            else -> {
                // The default mode hands the value, the downstream state and the task to
                // ContextRunner, which emits within the stored context.
                val outcome: Any? = ContextRunner.runInContext(input as ExecutionContext, value, downstream, transform as TaskBlock, continuation)
                if(outcome == suspended){
                    return outcome
                }
                return unit
            }
        }
    }
    /**
     * General constructor: the caller chooses the mode and must supply input, sink and transform
     * of the types that mode casts to.
     */
    constructor(serializable: Serializable?, sink: FlowSink, transform: Any?, mode: Int) {
        this.state = mode
        this.input = serializable
        this.downstream = sink
        this.transform = transform
    }
    /**
     * Builds mode 2 from a sink, a source and read options.
     */
    constructor(sink: FlowSink, source: DataSource, options: SourceOptions) {
        this.state = 2
        this.downstream = sink
        this.input = source
        this.transform = options
    }
}
