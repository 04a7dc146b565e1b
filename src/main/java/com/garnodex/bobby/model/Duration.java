/*
 * Holds how long a subscription runs as a count and a unit, with unit codes starting at 1 (1 day
 * to 4 year), unlike BillingInterval. asDays gives an approximate length in days and toString a
 * label; like the other models it is observable and parcelable.
 */
package com.garnodex.bobby.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

public class Duration extends BaseObservable implements Parcelable {
    private int number; // 0 = until cancelled
    private int period; // 0 = none (if number == 0), 1 = day, 2 = week, 3 = month, 4 = year

    public Duration(int number, int period) {
        this.number = number;
        this.period = period;
    }

    /**
     * Number 0 means until cancelled and returns Integer.MAX_VALUE. Months count as 31 days and
     * years as 365, so 3 months gives 93. Any other period, including 0 with a nonzero number,
     * throws.
     */
    public int asDays() {
        if (number == 0) {
            return Integer.MAX_VALUE;
        }
        else if (period == 1) {
            return number;
        }
        else if (period == 2) {
            return number * 7;
        }
        else if (period == 3) {
            return number * 31;
        }
        else if (period == 4) {
            return number * 365;
        }
        else {
            throw new RuntimeException("Duration cannot be converted to number of days");
        }
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /* Parcelable stuff */

    Duration(Parcel in) {
        // Same field order as writeToParcel.
        number = in.readInt();
        period = in.readInt();
    }

    public void writeToParcel(Parcel out, int i) {
        out.writeInt(number);
        out.writeInt(period);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Duration> CREATOR = new Parcelable.Creator<Duration>() {
        public Duration createFromParcel(Parcel in) {
            return new Duration(in);
        }

        public Duration[] newArray(int size) {
            return new Duration[size];
        }
    };

    public String toString() {
        String result;

        // Number 0 prints Forever. With period 0 the label ends in two spaces, as in "Forever  ",
        // while Duration(6, 3) gives "6 Month(s)".
        if (number == 0) {
            result = "Forever";
        }
        else {
            result = String.valueOf(number);
        }

        switch (period) {
            case 1:
                result += " Day(s)";
                break;

            case 2:
                result += " Week(s)";
                break;

            case 3:
                result += " Month(s)";
                break;

            case 4:
                result += " Year(s)";
                break;

            default:
                result += "  ";
                break;
        }

        return result;
    }
}
