/*
 * Orders subscriptions ascending by comparing their names with compareTo.
 */
package com.garnodex.bobby.helper.sorter;

import com.garnodex.bobby.model.Subscription;

import java.util.Comparator;

public class SubscriptionComparatorByName implements Comparator<Subscription> {

    @Override
    public int compare(Subscription o1, Subscription o2) {
        return o1.getName().compareTo(o2.getName());
    }
}
