package com.garnodex.bobby.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A currency by its ISO code, with its symbol and, for rate rows, its exchange rate against the
 * base currency of the rate document. Parcelable, since it travels inside Subscription.
 */
public class Currency implements Parcelable {

    private String currencyCode;
    private String symbol;
    /**
     * 0 for a currency that is not a rate row; the conversion treats 0 as a missing rate.
     */
    private double value;

    public Currency() {
    }

    /**
     * Looks the symbol up from the code; a code the platform does not know keeps the code as its
     * symbol.
     */
    public Currency(String currencyCode) {
        this.currencyCode = currencyCode;
        try {
            // The symbol follows the device's default locale, so USD may read "$" or "US$".
            this.symbol = java.util.Currency.getInstance(currencyCode).getSymbol();
        } catch (IllegalArgumentException | NullPointerException e) {
            this.symbol = currencyCode;
        }
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * The code first, then a space: settings stores this text and callers split it on " " to get
     * the code back.
     */
    @Override
    public String toString() {
        // Splitting "EUR €" on " " gives EUR first; a code holding a space would break that.
        return currencyCode + " " + symbol;
    }

    /**
     * Reads in writeToParcel's order, code, symbol, value; the two change together.
     */
    protected Currency(Parcel in) {
        currencyCode = in.readString();
        symbol = in.readString();
        value = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyCode);
        dest.writeString(symbol);
        dest.writeDouble(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
