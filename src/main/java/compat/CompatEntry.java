/*
 * Final class that adds no members to the class it extends.
 */
package compat;

public final class CompatEntry extends u2.a_2 {}
