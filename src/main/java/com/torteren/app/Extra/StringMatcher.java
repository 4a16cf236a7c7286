package com.torteren.app.Extra;

/**
 * Matches list entries to the section letters of an index.
 */
public class StringMatcher {

    /** True when value starts with keyword, ignoring case; false when either is missing. */
    public static boolean match(String value, String keyword) {
        if (value == null || keyword == null || keyword.length() > value.length()) {
            return false;
        }
        return value.regionMatches(true, 0, keyword, 0, keyword.length());
    }
}
