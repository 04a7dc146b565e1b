package com.garnodex.bobby.helper.sorter;

import android.graphics.Color;

import com.garnodex.bobby.model.Subscription;

import java.util.Comparator;

public class SubscriptionComparatorByColor implements Comparator<Subscription> {

    /**
     * Orders by hue, then saturation, then value, each descending.
     */
    @Override
    public int compare(Subscription o1, Subscription o2) {

        float[] hsl1 = new float[3];
        float[] hsl2 = new float[3];

        Color.colorToHSV(o1.getColor(), hsl1);
        Color.colorToHSV(o2.getColor(), hsl2);

        if (hsl1[0] == hsl2[0]) {
            if (hsl1[1] == hsl2[1]) {
                return (int) Math.signum(compereLightness(hsl1[2], hsl2[2]));
            }

            return (int) Math.signum(compereSaturation(hsl1[1], hsl2[1]));
        }

        return (int) Math.signum(hsl2[0] - hsl1[0]);
    }

    private float compereLightness(float l1, float l2) {
        return l2 - l1;
    }

    private float compereSaturation(float s1, float s2) {
        return s2 - s1;
    }
}
