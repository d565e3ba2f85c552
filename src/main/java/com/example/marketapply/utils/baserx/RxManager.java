package com.example.marketapply.utils.baserx;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The RxBus subscriptions of one screen. on() listens to a tag; clear() (from onDestroy) ends all
 * of them.
 */
public class RxManager {

    private final List<Object> tags = new ArrayList<>();
    private final List<Observable<?>> observables = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Runs the action on the main thread for every event posted to RxBus under eventName until
     * clear() is called. An error thrown by the action (e.g. a payload of another type) is printed
     * and ends this subscription.
     */
    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = RxBus.getInstance().register(eventName);
        tags.add(eventName);
        observables.add(observable);
        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Ends every subscription made through on() and unregisters them from RxBus.
     */
    public void clear() {
        subscriptions.clear();
        for (int i = 0; i < tags.size(); i++) {
            RxBus.getInstance().unregister(tags.get(i), observables.get(i));
        }
        tags.clear();
        observables.clear();
    }
}
