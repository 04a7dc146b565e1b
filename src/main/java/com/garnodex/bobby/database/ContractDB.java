/*
 * Constants for the files the app stores and the keys inside them. These are the file names read
 * and written through ReadWriteHelper, the top-level JSON keys, and column names for the cursors
 * built by the loaders. The column interfaces extend BaseColumns, so each one also carries _ID,
 * which the loaders place as the first cursor column.
 */
package com.garnodex.bobby.database;

import android.provider.BaseColumns;

/**
 * Contract for the local file based database
 */

public class ContractDB {

    public static final String FILES_DIR_NAME = "userData";
    public static final String FILENAME_PROVIDER = "providers.json";
    public static final String FILENAME_SUBSCRIPTION = "subscriptions.json";
    public static final String FILENAME_CURRENCIES = "currencies.json";
    public static final String FILENAME_NOTIFICATIONS = "notifications.json";
    /**
     * Top-level key of the subscriptions file. SubscriberDatabase wraps its array of entries under
     * this key, and writeAllSubscriptions rejects JSON that lacks it.
     */
    public static final String JSON_KEY_SUBSCRIBERS = "subscriptions";
    public static final String JSON_KEY_NOTIFICATIONS = "notifications";

    /**
     * ProviderLoader builds its cursor from _ID, id, name, imageSource, featured and color. Note
     * that it fills imageSource from the JSON key imageURL.
     */
    public interface ProviderColumns extends BaseColumns {

        String COLUMN_NAMEID = "id";
        String COLUMN_NAME = "name";
        String COLUMN_COLOR = "color";
        String COLUMN_PROVIDER_COST_AMOUNT = "amount";
        String COLUMN_PROVIDER_COST_CYCLE = "cycle";
        String COLUMN_PROVIDER_COST_CURRENCY = "Currency";
        String COLUMN_IMAGE_SOURCE = "imageSource";
        String COLUMN_FEATURED = "featured";
    }

    /**
     * SubscriberDatabase writes these same strings as literals, so changing a value here does not
     * change the keys in the stored JSON.
     */
    public interface SubscribersColumns extends BaseColumns {
        String COLUMN_SUBSCRIBER_ID = "id";
        String COLUMN_SUBSCRIBER_PROVIDER = "provider";
        String COLUMN_SUBSCRIBER_CREATED_WITH_DEFAULT_PROVIDER = "defauldProvider";
        String COLUMN_SUBSCRIBER_NAME ="name";
        String COLUMN_SUBSCRIBER_COLOR ="color";
        String COLUMN_SUBSCRIBER_DESCRIPTION ="description";
        String COLUMN_SUBSCRIBER_FIRST_BILLINGDATE ="firstBillingDate";
        String COLUMN_SUBSCRIBER_BILLING_RATE ="billingRate";
        String COLUMN_SUBSCRIBER_BILLING_INTERVAL ="billingInterval";
        String COLUMN_SUBSCRIBER_DURATION ="duration";
        String COLUMN_SUBSCRIBER_BILLING_REMINDER_DATE_COMPONENTS ="billingReminderDateComponents";
        String COLUMN_SUBSCRIBER_CREATED ="created";
        String COLUMN_SUBSCRIBER_CURRENCY_CODE ="currencyCode";
    }

    /**
     * Columns of the currency cursor. updatedDate holds the date field of the rates JSON, copied
     * into every row.
     */
    public interface CurrencyColumns extends BaseColumns {
        String COLUMN_CURRENCY_CODE = "currencyCode";
        String COLUMN_EXCHANGE_RATE = "exchangeRate";
        String COLUMN_DATE = "updatedDate";
    }
}
