/*
 * Annotation type with no elements that only holds three implicitly static int codes, 0 to 2.
 */
package com.tech.qr.pay.entity;

public @interface SubsType {
    int SubsTypeRegular = 0;
    int SubsTypeUnRegular = 1;
    int SubsTypeSecond = 2;
}
