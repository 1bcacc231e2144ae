package com.jalvanex.enterprises.myupmc.workflow.steps

/**
 * Ends a workflow chain on purpose (see StopThisWorkflowIfRanPreviously and SystemStatusCheck);
 * the subscriber of the chain treats it as a normal stop.
 */
class WorkflowAlreadyExecutedException : RuntimeException()
