package com.jalvanex.enterprises.myupmc.workflow.base

import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * One step of a workflow: takes the [SharedData] and passes it on to the next step.
 */
abstract class Step {

    abstract fun runStep(data: SharedData): Single<SharedData>

    /** Synchronous check, evaluated first. */
    open fun shouldRunStep(data: SharedData): Boolean = true

    /** Asynchronous check, evaluated only when [shouldRunStep] is true. */
    open fun shouldRunStepAsync(data: SharedData): Single<Boolean> = Single.just(true)

    /**
     * Runs [block] only when both checks allow it; the block emits the data (or an error) through
     * the emitter, now or later. A skipped step passes [data] on unchanged. Either way the step's
     * [SharedData.Execution] is appended to [SharedData.executionLog].
     */
    protected fun conditionalWorkflowStep(
        data: SharedData,
        block: (SingleEmitter<SharedData>) -> Unit
    ): Single<SharedData> {
        // defer runs both checks at subscription time, and again on every subscription, rather
        // than when runStep is called.
        return Single.defer<Boolean> {
            if (shouldRunStep(data)) shouldRunStepAsync(data) else Single.just(false)
        }.flatMap { shouldRun ->
            data.executionLog.add(SharedData.Execution(shouldRun, javaClass.simpleName))
            if (shouldRun) {
                // block must call onSuccess or onError exactly once. Single.create drops later
                // signals, and with no signal the workflow waits forever.
                Single.create<SharedData> { emitter -> block(emitter) }
            } else {
                Single.just(data)
            }
        }
    }
}
