/*
 * A single-method contract through which a test screen supplies its result text as a string.
 */
package com.ixmera.prosecutorstest.test;

/**
 * A test screen whose result text MainActivity shows when the test is finished or left.
 */
public interface Summarizable {
    String getSummary();
}
