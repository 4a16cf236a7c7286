/*
 * Four empty nested classes with no fields or methods, usable only as type markers.
 */
package com.torteren.app.events;

public class Events {
    public static class StartCall {

    }

    public static class FinishScreen {

    }

    public static class ScreenUpdate {

    }

    public static class VoiceMailDialogStop {

    }

}
