package com.torteren.app.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide Rx event bus for the call screens: send posts an event to every current subscriber of
 * toObserverable, on the sender's thread. Events sent while nobody subscribes are dropped.
 */
public class BusProvider {

    private static BusProvider mInstance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private BusProvider() {
    }

    public static synchronized BusProvider getInstance() {
        if (mInstance == null) {
            mInstance = new BusProvider();
        }
        return mInstance;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
