/*
 * Sorts subscriptions by color after converting each color to HSV with Android's Color.colorToHSV.
 */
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

        float[] hsv1 = new float[3];
        float[] hsv2 = new float[3];

        Color.colorToHSV(o1.getColor(), hsv1);
        Color.colorToHSV(o2.getColor(), hsv2);

        // Ties use exact float equality, and Math.signum keeps fractional differences from
        // truncating to 0, so hues 120.0 and 120.4 still compare as 1 rather than 0.
        if (hsv1[0] == hsv2[0]) {
            if (hsv1[1] == hsv2[1]) {
                return (int) Math.signum(compareLightness(hsv1[2], hsv2[2]));
            }

            return (int) Math.signum(compareSaturation(hsv1[1], hsv2[1]));
        }

        return (int) Math.signum(hsv2[0] - hsv1[0]);
    }

    private float compareLightness(float l1, float l2) {
        return l2 - l1;
    }

    private float compareSaturation(float s1, float s2) {
        return s2 - s1;
    }
}
