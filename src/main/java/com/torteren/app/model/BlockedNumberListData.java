/*
 * Wraps a list of blocked-number rules. The list is null until it is set, and the getter returns
 * the same list object rather than a copy.
 */
package com.torteren.app.model;

import java.util.ArrayList;

public class BlockedNumberListData {

    ArrayList<BlockedNumberData> mBlockedNumberListData;

    public ArrayList<BlockedNumberData> getBlockedNumberListData() {
        return mBlockedNumberListData;
    }

    public void setBlockedNumberListData(ArrayList<BlockedNumberData> blockedNumberListData) {
        mBlockedNumberListData = blockedNumberListData;
    }
}
