package com.jalvanex.enterprises.myupmc.insurance.models

/**
 * The kind of health plan coverage. The constant names are the values the backend sends and the
 * PLAN_TYPE analytics values.
 */
enum class CoverageType {
    /**
     * fromString matches the backend value against these names exactly, so renaming a constant
     * stops that value from parsing.
     */
    Medicare,
    Medicaid,
    SNP,
    CHC,
    Commercial,
    VirtualCare,
    UEG;

    companion object {
        /** The constant of that exact name; null for null or an unknown name. */
        fun fromString(value: String?): CoverageType? = values().firstOrNull { it.name == value }
    }
}
