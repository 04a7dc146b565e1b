/*
 * Declares an empty public class with no fields or methods.
 */
package com.garnodex.bobby;

public class DataBindingInfo {
}
