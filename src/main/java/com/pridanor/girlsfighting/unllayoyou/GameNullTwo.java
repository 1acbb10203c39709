/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.pridanor.girlsfighting.unllayoyou;

public class GameNullTwo {
}
