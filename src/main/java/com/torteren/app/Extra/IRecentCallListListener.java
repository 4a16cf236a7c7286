/*
 * Callback reporting which row's info button was tapped in a recent-call list.
 */
package com.torteren.app.Extra;

public interface IRecentCallListListener {
    void onInfoButtonClick(int position);
}
