package com.garnodex.bobby.helper;

import java.util.Currency;
import java.util.Locale;

public class LocalCurrencyHelper {

    /**
     * The currency code of the device's locale; throws when the locale names no country.
     */
    public static String getLocalCurrency() {
        // IllegalArgumentException, e.g. for a language-only locale such as plain "en".
        return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
    }
}
