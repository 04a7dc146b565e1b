/*
 * Holds one subscription's data for Android data binding and for passing between components as a
 * Parcelable. Setters for most user-editable fields call notifyPropertyChanged with the matching
 * BR id so bound views refresh, while the setters for the ID, provider, default-provider flag and
 * logo do not notify. The display strings for the converted rate and the next billing period are
 * derived by their setters from numbers in which -1 means unknown. Parceling writes and reads the
 * same fields in one fixed order. It leaves out the converted rate, next billing period, created
 * and next-billing-days values, so these come back null or zero after unparceling.
 */
package com.garnodex.bobby.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.helper.ConversionHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Subscription extends BaseObservable implements Parcelable {

    /**
     * Zero means no ID has been assigned, and getSubscriptionID() then returns a time-based value
     * instead of this field.
     */
    private int subscriptionID;

    private String providerID;

    private boolean createdWithDefaultProvider;

    private String name;

    private String desc;

    private double billingRate;

    private Currency currencyCode;

    private BillingInterval billingInterval;

    private String firstBillingDate;

    private Duration duration;

    private RemindMe billingReminderDateComponents;

    private int logoResource;

    private int color;

    /**
     * Already formatted with two decimals by setConvertedBillingRate(), so it holds display text,
     * not a number to calculate with.
     */
    private String convertedBillingRate;

    /**
     * Display text filled by setNextBillingInPeriod(); it is empty when the day count given was
     * -1.
     */
    private String nextBillingInPeriod;
    private String created;
    /**
     * Kept apart from nextBillingInPeriod; setNextBillingInPeriod() reads a day count but never
     * writes it into this field.
     */
    private int nextBillingInDays;

    public Subscription() {
    }

    /**
     * The Double argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException; provider, currency, first date, duration and reminder stay null.
     */
    public Subscription(String name, String desc, Double billingRate, BillingInterval billingInterval, int logoResource, int color){
        this.name = name;
        this.desc = desc;
        this.billingRate = billingRate;
        this.billingInterval = billingInterval;
        this.logoResource = logoResource;
        this.color = color;
    }

    /**
     * Primary constructor
     */

    public Subscription(String provider, boolean createdWithDefaultProvider, String name, String desc, double billingRate,
                        Currency currencyCode, BillingInterval billingInterval, String firstBillingDate, Duration duration,
                        RemindMe billingReminderDateComponents, int color) {

        this.providerID = provider;
        this.createdWithDefaultProvider = createdWithDefaultProvider;
        this.name = name;
        this.desc = desc;
        this.billingRate = billingRate;
        this.currencyCode = currencyCode;
        this.billingInterval = billingInterval;
        this.firstBillingDate = firstBillingDate;
        this.duration = duration;
        this.billingReminderDateComponents = billingReminderDateComponents;
        this.color = color;
    }

    @Bindable
    public int getSubscriptionID() {
        if (subscriptionID != 0) {
            return subscriptionID;
        }
        // When no ID was assigned, a fresh time-based value is returned but not stored; a new
        // subscription gets its stored ID from setSubscriptionID() when the form creates it.
        return generateSubscriptionID();
    }

    public void setSubscriptionID(int subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    /**
     * Stores a time-based ID, so two subscriptions given IDs within the same second end up with
     * the same value.
     */
    public void setSubscriptionID() {
        this.subscriptionID = generateSubscriptionID();
    }

    @Bindable
    public String getProvider() {
        return providerID;
    }

    public void setProvider(String providerID) {
        this.providerID = providerID;
    }

    @Bindable
    public boolean getCreatedWithDefaultProvider() {
        return createdWithDefaultProvider;
    }

    public void setCreatedWithDefaultProvider(boolean createdWithDefaultProvider) {
        this.createdWithDefaultProvider = createdWithDefaultProvider;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // notifyPropertyChanged tells bound views that only this property changed; a setter
        // without such a call leaves bound views showing the old value.
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        notifyPropertyChanged(BR.desc);
    }

    @Bindable
    public double getBillingRate() {
        return billingRate;
    }

    public void setBillingRate(double billingRate) {
        this.billingRate = billingRate;
        notifyPropertyChanged(BR.billingRate);
    }

    public String getConvertedBillingRate() {
        return convertedBillingRate;
    }

    /**
     * Formats the rate with two decimals, e.g. 12.5 becomes "12.50", and shows the -1 marker for a
     * failed conversion as "0.00". DecimalFormat uses the default locale's symbols, so the decimal
     * separator may be a comma.
     */
    public void setConvertedBillingRate(double convertedBillingRate) {

        double billingRate = convertedBillingRate;

        // in case the rate couldn't be converted
        if (convertedBillingRate == -1) {
            billingRate = 0;
        }

        this.convertedBillingRate = new DecimalFormat("0.00").format(billingRate);
    }

    @Bindable
    public Currency getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(Currency currencyCode) {
        this.currencyCode = currencyCode;
        notifyPropertyChanged(BR.currencyCode);
    }

    @Bindable
    public BillingInterval getBillingInterval() {
        return billingInterval;
    }

    public void setBillingInterval(BillingInterval billingInterval) {
        this.billingInterval = billingInterval;
        notifyPropertyChanged(BR.billingInterval);
    }

    @Bindable
    public String getFirstBillingDate() {
        return firstBillingDate;
    }

    public void setFirstBillingDate(String firstBillingDate) {
        this.firstBillingDate = firstBillingDate;
        notifyPropertyChanged(BR.firstBillingDate);
    }

    @Bindable
    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
        notifyPropertyChanged(BR.duration);
    }

    @Bindable
    public RemindMe getBillingReminderDateComponents() {
        return billingReminderDateComponents;
    }

    public void setBillingReminderDateComponents(RemindMe billingReminderDateComponents) {
        this.billingReminderDateComponents = billingReminderDateComponents;
        notifyPropertyChanged(BR.billingReminderDateComponents);
    }

    @Bindable
    public int getLogoResource() {
        return logoResource;
    }

    public void setLogoResource(int logoResource) {
        this.logoResource = logoResource;
    }

    @Bindable
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        notifyPropertyChanged(BR.color);
    }

    /**
     * This private method generates an ID based on the current date and time,
     * leaving out the year
     */
    private static int generateSubscriptionID() {
        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.US);

        // The pattern gives at most ten digits, e.g. 31 Dec 23:59:59 yields 1231235959, which is
        // below Integer.MAX_VALUE (2147483647); 1 Jan 00:00:00 yields 101000000 because parsing
        // drops the leading zero. Values repeat every year and within the same second.
        return Integer.parseInt(sdf.format(currentDate));
    }

    public String getNextBillingInPeriod() {
        return nextBillingInPeriod;
    }

    public void setNextBillingInPeriod(int nextBillingInDays) {
        // -1 marks a missing day count and gives an empty string without calling ConversionHelper;
        // any other value, including other negatives, is passed to the helper.
        if(nextBillingInDays!=-1)
            this.nextBillingInPeriod = ConversionHelper.calculateNextBillingInPeriod(nextBillingInDays);
        else
            this.nextBillingInPeriod = "";
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getNextBillingInDays() {
        return nextBillingInDays;
    }

    public void setNextBillingInDays(int nextBillingInDays) {
        this.nextBillingInDays = nextBillingInDays;
    }

    /**
     * Reads the fields in exactly the order writeToParcel() writes them; changing one side without
     * the other shifts every later value. The boolean travels as a byte, where any non-zero value
     * means true.
     */
    protected Subscription(Parcel in) {
        subscriptionID = in.readInt();
        providerID = in.readString();
        createdWithDefaultProvider = in.readByte() != 0;
        name = in.readString();
        desc = in.readString();
        billingRate = in.readDouble();
        currencyCode = in.readParcelable(Currency.class.getClassLoader());
        firstBillingDate = in.readString();
        billingInterval = in.readParcelable(BillingInterval.class.getClassLoader());
        duration = in.readParcelable(Duration.class.getClassLoader());
        billingReminderDateComponents = in.readParcelable(RemindMe.class.getClassLoader());
        logoResource = in.readInt();
        color = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subscriptionID);
        dest.writeString(providerID);
        dest.writeByte((byte) (createdWithDefaultProvider ? 1 : 0));
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeDouble(billingRate);
        dest.writeParcelable(currencyCode, flags);
        dest.writeString(firstBillingDate);
        dest.writeParcelable(billingInterval, flags);
        dest.writeParcelable(duration, flags);
        dest.writeParcelable(billingReminderDateComponents, flags);
        dest.writeInt(logoResource);
        dest.writeInt(color);
    }

    /**
     * Lets the framework rebuild instances from a Parcel, as when NotificationReceiver calls
     * bundle.getParcelable() on the alarm's extras.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };
}
