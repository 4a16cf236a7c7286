package com.torteren.app.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Rx bus for missed calls saved in the recent-call table: send posts the call to every current
 * subscriber of toObserverable, on the sender's thread.
 */
public class MissedCallEventBus {

    private static MissedCallEventBus mInstance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private MissedCallEventBus() {
    }

    public static synchronized MissedCallEventBus getInstance() {
        if (mInstance == null) {
            mInstance = new MissedCallEventBus();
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
