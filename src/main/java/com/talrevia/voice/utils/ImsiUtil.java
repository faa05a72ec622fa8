/*
 * Declares an empty class with no fields or methods.
 */
package com.talrevia.voice.utils;

public class ImsiUtil {
}
