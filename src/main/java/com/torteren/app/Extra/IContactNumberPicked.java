/*
 * Callback reporting a picked contact number, or dismissal without one.
 */
package com.torteren.app.Extra;

public interface IContactNumberPicked {

    void onNumberSelected(String number);

    void onDissmissWithoutSelecting(boolean closeDialog);
}
