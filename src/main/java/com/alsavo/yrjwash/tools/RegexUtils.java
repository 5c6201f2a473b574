/*
 * Tests whether a string is a mobile number by fully matching it against one compiled pattern;
 * null gives false rather than an exception.
 */
package com.alsavo.yrjwash.tools;

import java.util.regex.Pattern;

/**
 * Checks of typed text.
 */
public class RegexUtils {

    /** A mainland mobile number: 11 digits, starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
