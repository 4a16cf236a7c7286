/*
 * Holds one blocked-number rule as three strings: a pattern, a blacklist id and a pattern type.
 * Gson reads and writes these fields under the JSON keys named in the @SerializedName annotations.
 */
package com.torteren.app.model;

import com.google.gson.annotations.SerializedName;

public class BlockedNumberData {

    /**
     * Arguments are stored as given, without checks; note the order is pattern, then blacklist id,
     * then pattern type.
     */
    public BlockedNumberData(String pattern, String blacklist_id, String pattern_type) {
        this.mPattern = pattern;
        this.mBlackListId = blacklist_id;
        this.mPatternType = pattern_type;
    }

    public void setBlackListId(String mBlackListId) {
        this.mBlackListId = mBlackListId;
    }

    public String getBlackListId() {
        return mBlackListId;
    }

    public void setPattern(String mPattern) {
        this.mPattern = mPattern;
    }

    public String getPattern() {
        return mPattern;
    }

    public void setPatternType(String mPatternType) {
        this.mPatternType = mPatternType;
    }

    public String getPatternType() {
        return mPatternType;
    }

    @SerializedName("pattern")
    String mPattern;
    @SerializedName("blacklist_id")
    String mBlackListId;
    @SerializedName("pattern_type")
    String mPatternType;
}
