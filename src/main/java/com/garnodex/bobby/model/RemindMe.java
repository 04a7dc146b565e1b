/*
 * Holds when to be reminded before a billing date as a count and a unit coded 1 day to 4 year,
 * with 0 for none. Number 0 means never and number 1 the billing day itself, so a reminder lies
 * number - 1 units early. subtractFrom applies that shift to a Calendar and toString labels it;
 * shouldRemind is false only for number 0.
 */
package com.garnodex.bobby.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class RemindMe extends BaseObservable implements Parcelable {

    private int number; // 0 = never
    private int period; // 0 = none (if number == 0), 1 = day, 2 = week, 3 = month, 4 = year

    public RemindMe(int number, int period) {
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

    /* Parcelable stuff */

    RemindMe(Parcel in) {
        number = in.readInt();
        period = in.readInt();
    }

    /**
     * Only number and period are parcelled; startDate, duration and billingInterval come back as
     * null or 0 on the copy built by RemindMe(Parcel).
     */
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(number);
        out.writeInt(period);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RemindMe> CREATOR = new Parcelable.Creator<RemindMe>() {
        public RemindMe createFromParcel(Parcel in) {
            return new RemindMe(in);
        }

        public RemindMe[] newArray(int size) {
            return new RemindMe[size];
        }
    };

    public boolean shouldRemind() {
        return (number != 0);
    }

    /**
     * Number 4 with period 2 moves the date back 21 days; period 0 or any unknown period leaves it
     * unchanged.
     */
    public void subtractFrom(Calendar c) {
        if (period == 1) {
            c.add(Calendar.DAY_OF_MONTH, -(number - 1));
        } else if (period == 2) {
            c.add(Calendar.DAY_OF_MONTH, -(number - 1) * 7);
        } else if (period == 3) {
            c.add(Calendar.MONTH, -(number - 1));
        } else if (period == 4) {
            c.add(Calendar.YEAR, -(number - 1));
        }
    }

    public String toString() {
        String result;

        switch (number) {
            case 0:
                result = "Never";
                break;

            case 1:
                result = "Same day";
                break;

            default:
                // Shows the lead count rather than the stored number, so RemindMe(3, 1) prints "2
                // Day(s)".
                result = String.valueOf(number - 1);
                break;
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

    private Date startDate;
    private int duration;
    private BillingInterval billingInterval;
}
