package com.revenuecat.purchases.customercenter

import kotlinx.serialization.Serializable

/**
 * The customer center's configuration; here only the types nested in it.
 */
internal class CustomerCenterConfigData {

    /**
     * A path a customer can take in the customer center for help.
     */
    class HelpPath {

        /**
         * The kind of help a [HelpPath] gives.
         */
        @Serializable
        enum class PathType {
            /**
             * Encoded as the constant's name, so renaming a constant changes the JSON.
             */
            MISSING_PURCHASE,
            REFUND_REQUEST,
            CHANGE_PLANS,
            CANCEL,
        }
    }
}
