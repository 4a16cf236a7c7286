/*
 * Callbacks for the options on one call entry; each passes the entry's position together with a
 * contact number or, for blocking, a call state string.
 */
package com.torteren.app.Extra;

public interface ICallOptionsClickListener {
    void onDeleteClicked(int adapterPosition, String contactNumber);

    void onCallBlockClicked(int adapterPosition,String callState);

    void onCallUserClicked(int adapterPosition, String contactNumber);

    void onMessageClicked(int adapterPosition,String contactNumber);
}
