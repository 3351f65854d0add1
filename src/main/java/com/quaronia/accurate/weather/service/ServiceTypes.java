/*
 * Annotation type whose only members are four int constants, 0 to 3.
 */
package com.quaronia.accurate.weather.service;

public @interface ServiceTypes {
    int TYPE_ZERO = 0;
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
}
