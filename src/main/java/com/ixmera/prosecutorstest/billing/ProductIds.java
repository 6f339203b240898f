/*
 * Holds the fixed list of product ids the app works with, returned as a string array.
 */
package com.ixmera.prosecutorstest.billing;

/**
 * Every product (sku) the app sells.
 */
public final class ProductIds {

    /**
     * Builds a new array on every call, so a caller can change the array it gets without affecting
     * later calls.
     */
    public static String[] getProductIds() {
        return new String[]{
                "pr_test_local",
                "prosecutors_attestation",
                "sap_attestation",
                "fourth_attestation",
                "pr_7",
                "pr_last",
                "free",
                "obl_test",
                "gen_test",
                "dobor_test",
                "regional_attestation",
                "regional_attestation_discount",
                "general_skills",
                "general_skills_discount"
        };
    }
}
