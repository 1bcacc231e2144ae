/*
 * Defines fixed analytics strings, grouped by app screen or feature into nested singleton objects.
 * Most groups pair a top-level category string with an Action object of snake_case event keys and
 * a Name object of readable labels, and some nest sub-groups one level deeper. A companion
 * constant, a custom-dimension enum and a values object sit beside them. Nothing here holds
 * mutable state or needs a call order. Every member is reached statically, for example
 * AnalyticsThirdPartyConstants.Login.Action.LOGIN_ERROR.
 */
package com.jalvanex.enterprises.myupmc.shared.analytics

/**
 * The class is never instantiated for its constants: the companion and nested objects are all
 * reached through the class name.
 */
class AnalyticsThirdPartyConstants {
    /**
     * Being in the companion, ERRORS is read as AnalyticsThirdPartyConstants.ERRORS, with no group
     * prefix.
     */
    companion object {
        //event type constants
        const val ERRORS = "Errors"
    }

    /**
     * Each const val is a compile-time constant that Kotlin inlines at its use sites, so code
     * built against an old value keeps it until that code is recompiled.
     */
    object Dashboard {
        const val DASHBOARD = "Dashboard"

        object Action {
            const val NOTIFICATIONS: String = "dash_notifications"
            const val PROXY: String = "dash_proxy"
            const val ERROR: String = "dashboard_error"
        }

        /**
         * NEXT_APPOINTMENT is declared both here and in Name with different casing, so a reference
         * must be qualified to pick the intended one.
         */
        object NextAppointment {
            const val NEXT_APPOINTMENT = "Next Appointment"

            object Name {
                const val NEXT_APPOINTMENT = "next appointment"
                const val PRE_REGISTER = "Pre-Register"
                const val I_HAVE_ARRIVED = "I've Arrived"
                const val START_VIDEO_VISIT = "Start Video Visit"
                const val DETAILS = "Details"
            }

            object Action {
                const val CARD_VIEW: String = "next_appt_card_view"
                const val NEXT_APPOINTMENT_CTA: String = "next_appt_ctas"
                const val E_CHECK_IN_ERROR: String = "next_appt_error"
            }
        }

        /**
         * Name.FIND_CARE holds the same text as FindCare.FIND_CARE, but they are separate
         * constants, so changing one leaves the other as it was.
         */
        object QuickActions {
            const val QUICK_ACTIONS = "Quick Actions"

            object Action {
                const val QUICK_ACTIONS: String = "dash_quick_actions"
                /**
                 * The dash_ prefix on this key matches the other Dashboard actions, which sets it
                 * apart from the find_care_ keys in the FindCare group.
                 */
                const val FIND_CARE: String = "dash_find_care"
            }

            object Name {
                const val RENEW_MEDICATIONS = "Renew Medications"
                const val SEND_A_MESSAGE = "Send a Message"
                const val FIND_CARE = "Find Care"
                const val PAY_YOUR_BILL = "Pay Your Bill"
                const val SCHEDULE_APPOINTMENTS = "Schedule Appointments"
                const val VIEW_TEST_RESULTS = "View Test Results"
                const val YOUR_CARE_TEAM = "Your Care Team"
                const val OTHER_CARE_OPTIONS = "Other Care Options"
                const val NEW_PROVIDER = "New Provider"
            }
        }

        /**
         * Name mixes readable labels with lower-case labels, so exact-match consumers must use
         * these strings as they are written.
         */
        object ContentCards {
            const val CONTENT_CARDS = "Content Cards"

            object Name {
                const val YOUR_HEALTH_PLAN = "Your UPMC Health Plan"
                const val UPMC_HEALTH_PLAN = "upmc healthplan"
                const val APPOINTMENT = "Appointment"
                const val VISIT_FOLLOW_UP = "Visit Follow-Up"
                const val CONTENTFUL = "contentful"
            }

            object Action {
                const val VIEW: String = "content_card_view"
                const val CLICK: String = "content_card_click"
            }
        }
    }

    object FindCare {
        const val FIND_CARE = "Find Care"

        object Name {
            const val SCHEDULE_NOW = "Schedule Now"
            const val EXPLORE_NOW = "Explore Now"
            const val SEARCH_NOW = "Search Now"
            const val COMMON_CONDITIONS = "Common Conditions"
            const val COMMON_SPECIALTIES = "Common Specialties"
            const val FIND_CARE_SCREEN = "Find Care Screen"
        }

        /**
         * Keys here are prefixed either find_care_ or find_provider_, so filtering on a single
         * prefix does not return every action in this group.
         */
        object Action {
            const val BANNER_VIEW: String = "find_care_banner_view"
            const val BANNER_CLICK: String = "find_care_banner_click"
            const val BUTTON_CLICK: String = "find_care_cta_click"
            const val FIND_PROVIDER_SEARCH_BUTTON = "find_provider_search"
            const val FIND_PROVIDER_SUGGESTION_CLICK = "find_provider_search_cta_click"
        }

        /**
         * This sub-group holds only an Action object, with no Name or category constant of its
         * own.
         */
        object ExploreOtherCare{
            object Action{
                const val CTA_CLICK = "explore_other_care_cta_click"
            }
        }
    }

    object Login {
        const val LOGIN = "Login"

        object Name {
            const val CONTINUE_AS_GUEST = "Continue as Guest"
            const val RETRY = "Retry"
            const val CREATE_ACCOUNT = "Create Account"
            const val FORGOT_USERNAME = "Forgot username?"
            const val FORGOT_PASSWORD = "Forgot password?"
            const val TERMS_AND_CONDITIONS = "MyUPMC Terms & Conditions"
            const val USERNAME_PASSWORD = "username_password"
            const val QUICK_LOGIN = "quick login"
            const val SIGN_IN_AS_ANOTHER_USER = "Sign In As Another User"
        }

        object Action {
            const val LOGIN_CTAS: String = "login_ctas"
            /**
             * Unlike the snake_case keys elsewhere, the four banner keys contain spaces and a
             * hyphen.
             */
            const val BANNER_VIEW_DOWNTIME: String = "banner_view - downtime"
            const val BANNER_VIEW_PLATFORM_DOWN: String = "banner_view - platform down"
            const val BANNER_CLICK_DOWNTIME: String = "banner_click - downtime"
            const val BANNER_CLICK_PLATFORM_DOWN: String = "banner_click - platform down"
            const val ACCOUNT_LOGIN: String = "account_login"
            const val LOGIN_ERROR: String = "login_error"
            const val QUICK_LOGIN_ERROR: String = "quick_login_error"
            const val ACCESS_ERROR: String = "access_error"
        }

        /**
         * action and name hold the same strings as Action.PHONE and Name.PHONE_NUMBER, which gives
         * two ways to reach each value.
         */
        object CallTap {
            const val CALL_TAP = "Contact"
            const val action = "phone"
            const val name = "1-800-555-0100"

            object Action {
                const val PHONE = "phone"
            }

            object Name {
                const val PHONE_NUMBER = "1-800-555-0100"
            }
        }
    }

    /**
     * Name covers both main tabs and items under More. Its labels are paired with either
     * MAIN_NAV_LINK or MORE_TAB.
     */
    object Navigation {
        const val NAVIGATION = "Navigation"

        object Name {
            const val HOME = "Home"
            const val FIND_LOCATIONS = "Find Locations"
            const val APPOINTMENTS = "Appointments"
            /**
             * This text equals BillingCenter.BILLING_CENTER, but the two constants are declared
             * independently.
             */
            const val BILLING_CENTER = "Billing Center"
            const val MESSAGES = "Messages"
            const val MEDICAL_RECORDS = "Records"
            const val INSURANCE_PLANS = "Insurance Plans"
            const val HEALTHBEAT = "UPMC HealthBeat"
            const val HEALTH_PLAN = "UPMC Health Plan"
            const val RECOMMENDED_RESOURCES = "Recommended Resources"
            const val XEALTH_VIEW = "Recommended Resources View"
            const val ESTIMATES = "Estimates"
            const val MORE = "More"
            const val SETTINGS = "Settings"
            const val LOGOUT = "Log Out"
            const val SWITCH_PROFILE = "Switch Profile"
        }

        object Action {
            const val MAIN_NAV_LINK: String = "main_nav_link"
            const val MORE_TAB: String = "more_tab"
        }
    }

    /**
     * The Name values are lower case, except for the two prefixed ones at the end.
     */
    object Notifications {
        const val NOTIFICATIONS = "Notifications"

        object Name {
            const val MESSAGES = "messages"
            const val TEST_RESULTS = "test results"
            const val UPCOMING_APPOINTMENTS = "upcoming appointments"
            const val FASTPASS = "fastpass"
            const val TICKET_SCHEDULING = "ticket scheduling"
            const val VIDEO_VISIT = "video visit"
            const val QUESTIONNAIRES = "questionnaires"
            const val MISSING_EMAIL = "missing email"
            const val LETTERS = "letters"
            const val VISIT_SUMMARY = "visit summary"
            const val EPIC = "notifications_epic"
            const val XEALTH = "notifications_xealth"
        }

        object Action {
            const val VIEW: String = "dash_notifications_view"
            const val CLICK: String = "dash_notifications_click"
        }
    }

    //note: custom dimension indexes are hardcoded
    enum class CustomDimension(val id: Int) {
        /**
         * Each entry carries an explicit id that is independent of its position, so callers should
         * read id rather than ordinal.
         */
        STREAM(2),
        ENVIRONMENT(3),
        HEALTH_PLAN(5),
        NUMBER_OF_PROXIES(6),
        ADOLESCENT_ACCOUNT(7),
        TC_VERSION( 8),
        DESTINATION(12),
        PLAN_TYPE(17),
        /**
         * Declared after PLAN_TYPE but with a smaller id: its ordinal is 8 while its id is 16, so
         * sorting by ordinal and sorting by id give different orders.
         */
        BILLING_TYPE(16),
        LOCATION(18)
    }

    /**
     * These two strings are meant as values for CustomDimension.STREAM only by their names, and no
     * code links the two.
     */
    object CustomDimensionsValues {
        const val STREAM_LOWER_ENV = "Android-Dev"
        const val STREAM_PROD = "Android-Prod"
    }

    /**
     * Name.ERROR is a plain label, separate from the Action.TC_ERROR event key.
     */
    object TCs {
        const val TERMS_AND_CONDITIONS = "Terms & Conditions"

        object Name {
            const val ERROR: String = "error"
        }

        object Action {
            const val ACCEPT: String = "tc_accept"
            const val LOGIN: String = "tc_login"
            const val TC_ERROR: String = "tc_error"
        }
    }

    /**
     * Action holds three keys, and Name holds labels for the contact channels and the ID card
     * entry.
     */
    object HealthPlan {
        const val HEALTH_PLAN = "Health Plan"

        object Action {
            const val CONTACT: String = "health_plan_contact"
            const val RESOURCES: String = "health_plan_resources"
            const val ITEM_SELECTED: String = "health_plan_menu_item_selected"
        }

        object Name {
            /**
             * The value "phone" is also used by Login.CallTap.Action.PHONE, so the text alone does
             * not tell the two groups apart.
             */
            const val PHONE: String   = "phone"
            const val CHAT: String    = "chat"
            const val VIEW_ID_CARD: String    = "View ID Card"
        }
    }

    /**
     * Besides Action and Name, this group has a Parameter object with two values.
     */
    object BillingCenter {
        const val BILLING_CENTER = "Billing Center"

        object Action {
            const val CTA: String = "billing_cta_click"
        }

        object Name {
            const val MYUPMC: String = "MyUPMC"
            const val CCP: String  = "CCP"
            const val CHP: String  = "CHP"
        }

        /**
         * AUTHENTICATED and UNAUTHENTICATED are the only two values here, so there is no third
         * state for an unknown session.
         */
        object Parameter {
            const val AUTHENTICATED: String    = "authenticated"
            const val UNAUTHENTICATED: String   = "unauthenticated"
        }
    }
}
