package com.garnodex.bobby.helper.sorter;

import com.garnodex.bobby.model.Subscription;

import java.util.Comparator;

public class SubscriptionComparatorByPaymentDate implements Comparator<Subscription> {

    /**
     * Compares unknown or zero values as 11000 without changing the subscriptions. Larger day
     * counts sort first.
     */
    @Override
    public int compare(Subscription o1, Subscription o2) {
        int days1 = o1.getNextBillingInDays();
        int days2 = o2.getNextBillingInDays();

        // use a large placeholder when no next billing day is known
        if (days1 == -1 || days1 == 0) days1 = 11000;
        if (days2 == -1 || days2 == 0) days2 = 11000;
        return days2 - days1;
    }
}
