/*
 * Runs as an AsyncTask that fetches currency JSON in the background. It stores the JSON through
 * CurrencyDatabase only when it differs from the saved currencies file. The Context must be passed
 * as the first execute argument.
 */
package com.garnodex.bobby.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.garnodex.bobby.database.ContractDB;
import com.garnodex.bobby.database.CurrencyDatabase;
import com.garnodex.bobby.helper.ReadWriteHelper;

import java.util.Objects;

public class CurrencyApiLoader extends AsyncTask<Context, Void, Void> {
    @Override
    protected void onPreExecute() {}

    @Override
    protected Void doInBackground(Context... params) {

        String json = ReadWriteHelper.getJsonAPI("https://data.fixer.io/api/latest?access_key=YOUR_FIXER_ACCESS_KEY");

        // An empty response is skipped, leaving the stored file untouched.
        if (!Objects.equals(json, "")) {
            String oldCurrency = ReadWriteHelper.readFileFromUserData(params[0], ContractDB.FILENAME_CURRENCIES);
            // Equal content means nothing changed, so the write is avoided.
            if (!oldCurrency.equals(json)) {
                CurrencyDatabase currencyDatabase = new CurrencyDatabase();
                currencyDatabase.writeCurrencies(params[0], json);
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {}
}
