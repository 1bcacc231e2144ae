package com.jalvanex.enterprises.myupmc.workflow.utils

import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import javax.inject.Inject

/** One line per step of a workflow's execution log: whether it ran, and its name. */
class StepLogFormatter @Inject constructor() {
    /**
     * "ran" is padded to seven characters, the length of "skipped", so step names line up.
     */
    fun format(data: SharedData): String =
        data.executionLog.joinToString("\n", prefix = "Workflow ${data.workflowName}:\n") {
            "${if (it.didRun) "ran    " else "skipped"} ${it.stepName}"
        }
}
