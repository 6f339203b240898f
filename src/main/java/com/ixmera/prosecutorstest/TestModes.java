/*
 * Test modes chosen in StartActivity; MainActivity derives the product, database and progress file
 * from each one.
 */
package com.ixmera.prosecutorstest;

public final class TestModes {
    public enum DatabaseMode {
        PROSECUTORS_TEST,
        PROSECUTORS_TEST_NEW,
        PROSECUTORS_TEST_REGIONAL,
        GENERAL_SKILLS,
        SAP_TEST,
        FOURTH_TEST,
        PR_7,
        FREE,
        LAST,
        OBL,
        GEN,
        DOBOR
    }
}
