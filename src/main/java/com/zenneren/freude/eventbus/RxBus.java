/*
 * Relays each object passed to send to whoever is subscribed to toObserverable at that moment.
 */
package com.zenneren.freude.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * ダイアログの結果などを通知するイベントバス
 */
public class RxBus {

    /**
     * Serialized so several threads may call send. PublishSubject replays nothing to late
     * subscribers.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public void send(Object event) {
        mBus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return mBus;
    }
}
