/*
 * Lazily creates one shared RxBus and returns it; the synchronized getInstance stops two threads
 * from creating separate buses.
 */
package com.zenneren.freude.eventbus;

public class RxBusProvider {

    private static RxBus mBus;
    private RxBusProvider() {
    }

    public static synchronized RxBus getInstance() {
        if (mBus == null) {
            mBus = new RxBus();
        }
        return mBus;
    }
}
