/*
 * Overwrites the stored currencies file with the given JSON text. CurrencyLoader reads this file
 * first and falls back to the bundled raw copy when it reads as empty.
 */
package com.garnodex.bobby.database;

import android.content.Context;

import com.garnodex.bobby.helper.ReadWriteHelper;

/**
 *  Currency database
 */

public class CurrencyDatabase {

    public CurrencyDatabase(){

    }

    public void writeCurrencies(Context context, String currencies){

        ReadWriteHelper.writeFileOnInternalStorage(context, currencies, ContractDB.FILENAME_CURRENCIES);
    }
}
