package com.garnodex.bobby.helper.sorter;

import com.garnodex.bobby.model.Subscription;

import java.util.Comparator;

public class SubscriptionComparatorByPaymentDate implements Comparator<Subscription> {

    /**
     * Writes 11000 back into both subscriptions, so unknown or zero values stay replaced after
     * sorting. Larger day counts sort first.
     */
    @Override
    public int compare(Subscription o1, Subscription o2) {

        // use a large placeholder when no next billing day is known
        if (o1.getNextBillingInDays() == -1 || o1.getNextBillingInDays() == 0) o1.setNextBillingInDays(11000);
        if (o2.getNextBillingInDays() == -1 || o2.getNextBillingInDays() == 0) o2.setNextBillingInDays(11000);
        return o2.getNextBillingInDays() - o1.getNextBillingInDays();
    }
}
