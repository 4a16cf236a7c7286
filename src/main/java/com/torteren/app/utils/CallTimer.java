/*
 * Gives a shared instance whose observable emits the elapsed call time once per second as an
 * "HH:MM:SS" string.
 */
package com.torteren.app.utils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CallTimer {

    private CallTimer() {

    }
    public static CallTimer instance;

    public static CallTimer getInstance() {
        if (instance == null) {
            instance = new CallTimer();
        }
        return instance;
    }

    public Observable<String> getTimeObservable() {
        Observable<Long> timeObservable = Observable.interval(1, TimeUnit.SECONDS);
        // Observable.interval first emits 0 after one second, so adding 1 makes the first string
        // "00:00:01".
        return timeObservable.map(seconds -> {
            Long increasedSeconds = seconds + 1;
            return convertTimeInString(increasedSeconds);
        });
    }

    /**
     * For example, 3725 seconds gives 1 hour, 125 seconds left give 2 minutes, and 5 seconds
     * remain, so the result is "01:02:05". Hours are not capped and can grow past two digits.
     */
    public static String convertTimeInString(long seconds) {

        long temp = seconds;
        long SEC = 1;
        long MIN = 60;
        long HOUR = MIN * 60;

        long hours = temp / HOUR;
        temp = temp % HOUR;

        long minutes = temp / MIN;
        temp = temp % MIN;

        long secs = temp / SEC;
        return String.format("%02d:%02d:%02d", hours, minutes, secs);

    }
}
