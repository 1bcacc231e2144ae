package com.jalvanex.enterprises.myupmc.more.settings.changepassword

/**
 * The change-password form's requisite and match flags, shared between the view and its
 * listeners. Every flag starts false.
 */
class RequisiteState {
    /**
     * Read through getRequisiteState; submitting needs only the three Met flags to be true.
     */
    var requisitesActivated: Boolean = false
    var caseRequisiteMet: Boolean = false
    var caseRequisiteCanBeNegative: Boolean = false
    var lengthRequisiteMet: Boolean = false
    var lengthRequisiteCanBeNegative: Boolean = false
    var numberSymbolRequisiteMet: Boolean = false
    var numberSymbolRequisiteCanBeNegative: Boolean = false
    var passwordTextsMatch: Boolean = false
    var passwordsMatchCheckActivated: Boolean = false
}
