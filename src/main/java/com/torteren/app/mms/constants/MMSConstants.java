/*
 * Integer codes for message item kinds: text, image, audio, video, contact and document each have
 * an incoming code (0–5) and an outgoing code (6–11), followed by multiple-item codes and a date
 * code.
 */
package com.torteren.app.mms.constants;

public class MMSConstants {
    public static final int TEXT_TYPE_IN = 0;
    public static final int IMAGE_TYPE_IN = 1;
    public static final int AUDIO_TYPE_IN = 2;
    public static final int VIDEO_TYPE_IN = 3;
    public static final int CONTACT_TYPE_IN = 4;
    public static final int DOC_TYPE_IN = 5;

    /**
     * Each outgoing code is its incoming code plus 6. For example, IMAGE_TYPE_IN 1 pairs with
     * IMAGE_TYPE_OUT 7.
     */
    public static final int TEXT_TYPE_OUT = 6;
    public static final int IMAGE_TYPE_OUT = 7;
    public static final int AUDIO_TYPE_OUT = 8;
    public static final int VIDEO_TYPE_OUT = 9;
    public static final int CONTACT_TYPE_OUT = 10;
    public static final int DOC_TYPE_OUT = 11;

    public static final int MULTIPLE_TYPE_IN = 12;
    public static final int MULTIPLE_TYPE_OUT = 13;
    /**
     * 20 sits past the gap after 13, so it cannot collide with either range.
     */
    public static final int DATE_TYPE_VIEW = 20;
}
