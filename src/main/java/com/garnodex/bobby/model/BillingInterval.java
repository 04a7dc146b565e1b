/*
 * Holds a billing interval as a count and a unit (0 day, 1 week, 2 month, 3 year), observable for
 * data binding and parcelable between Android components. addTo moves a Calendar forward by the
 * whole interval, and toString builds a label.
 */
package com.garnodex.bobby.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class BillingInterval extends BaseObservable implements Parcelable {

    private int number;
    private int period; // 0 = day, 1 = week, 2 = month, 3 = year

    public BillingInterval(int number, int period) {
        this.number = number;
        this.period = period;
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

    /**
     * Adds all months or years in one call, so Jan 31 plus 2 months is Mar 31; weeks become 7 days
     * each, and any period outside 0 to 3 throws.
     */
    public void addTo(Calendar c) {
        if (period == 0) {
            c.add(Calendar.DAY_OF_MONTH, number);
        } else if (period == 1) {
            c.add(Calendar.DAY_OF_MONTH, 7 * number);
        } else if (period == 2) {
            c.add(Calendar.MONTH, number);
        } else if (period == 3) {
            c.add(Calendar.YEAR, number);
        }
        else {
            throw new RuntimeException("Billing interval cannot be added to this calendar");
        }
    }

    /* Parcelable stuff */

    BillingInterval(Parcel in) {
        // The read order must match writeToParcel: number, then period.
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

    public static final Parcelable.Creator<BillingInterval> CREATOR = new Parcelable.Creator<BillingInterval>() {
        public BillingInterval createFromParcel(Parcel in) {
            return new BillingInterval(in);
        }

        public BillingInterval[] newArray(int size) {
            return new BillingInterval[size];
        }
    };

    /**
     * Period 2 and any unknown period print Month(s); BillingInterval(2, 1) gives "Every 2
     * Week(s)".
     */
    public String toString() {
        String interval;

        switch (period) {
            case 0:
                interval = "Day(s)";
                break;

            case 1:
                interval = "Week(s)";
                break;

            case 3:
                interval = "Year(s)";
                break;

            case 2:
            default:
                interval = "Month(s)";
                break;
        }

        return "Every " + number + " " + interval;
    }
}
