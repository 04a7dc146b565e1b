/*
 * Orders subscriptions ascending by getCreated(), using that value's own compareTo.
 */
package com.garnodex.bobby.helper.sorter;

import com.garnodex.bobby.model.Subscription;

import java.util.Comparator;

public class SubscriptionComparatorByLatest implements Comparator<Subscription> {

    @Override
    public int compare(Subscription o1, Subscription o2) {
        return o1.getCreated().compareTo(o2.getCreated());
    }
}
