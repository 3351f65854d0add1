/*
 * Groups thirteen int constants numbered one to thirteen. They are declared on an annotation type,
 * so they act as plain compile-time codes, and nothing else is declared.
 */
package com.wm.weather.accuapi.indices;

/**
 * Code value to identify each type of index.
 */
public @interface IndexTypeCodes {

    int INDEX_TYPE_1 = 1;

    int INDEX_TYPE_2 = 2;

    int INDEX_TYPE_3 = 3;

    int INDEX_TYPE_4 = 4;

    int INDEX_TYPE_5 = 5;

    int INDEX_TYPE_6 = 6;

    int INDEX_TYPE_7 = 7;

    int INDEX_TYPE_8 = 8;

    int INDEX_TYPE_9 = 9;

    int INDEX_TYPE_10 = 10;

    int INDEX_TYPE_11 = 11;

    int INDEX_TYPE_12 = 12;

    int INDEX_TYPE_13 = 13;
}
