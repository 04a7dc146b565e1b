/*
 * Loads exchange rates into a MatrixCursor off the main thread. It reads the stored currencies
 * file and falls back to the bundled raw resource when that file is empty. onStartLoading delivers
 * any cached cursor and starts a load when content changed or nothing is cached. loadInBackground
 * parses only while mCursor is null, so a cursor, once built, is returned again until onReset
 * clears it.
 */
package com.garnodex.bobby.database;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.ReadWriteHelper;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Loads in the currency data to the interface
 */

public class CurrencyLoader extends AsyncTaskLoader<Cursor> {

    /**
     * Static, so one lock is shared by every CurrencyLoader instance and no two of them parse at
     * the same time.
     */
    private static final Object lock = new Object();
    /**
     * The cached result. It stays null if parsing throws, so the next load tries again.
     */
    private Cursor mCursor;

    public CurrencyLoader(Context context)
    {
        super(context);
    }

    @Override
    protected void onStartLoading()
    {
        if (mCursor != null) {
            deliverResult(mCursor);
        }
        // takeContentChanged also clears the changed flag, so one change leads to one forced load.
        if (takeContentChanged() || mCursor == null) {

            forceLoad();
        }
    }

    @Override
    public Cursor loadInBackground()
    {
        if (mCursor == null){
            loadData();
        }

        return mCursor;
    }

    private void loadData() {

        synchronized (lock){

            // Checked again under the lock, because another call may have filled the cache while
            // this one waited.
            if (mCursor != null){
                return;
            }

            try {
                final String[] columns = {
                        BaseColumns._ID
                        , ContractDB.CurrencyColumns.COLUMN_CURRENCY_CODE
                        , ContractDB.CurrencyColumns.COLUMN_EXCHANGE_RATE
                        , ContractDB.CurrencyColumns.COLUMN_DATE
                };
                MatrixCursor cursor = new MatrixCursor(columns);

                // If both the stored file and the raw resource are empty, an empty cursor with no
                // rows is cached.
                String jsonString = getJson();
                if (jsonString.equals(""))
                    jsonString = getRawJson();

                if (!jsonString.equals("")){
                    JSONObject responseJsonObject = new JSONObject(jsonString);
                    MatrixCursor.RowBuilder builder = cursor.newRow();
                    // first row holds the base currency with rate 1, every rate below gets its own row with the same date
                    String currencyDate = responseJsonObject.getString("date");
                    // The base currency takes _ID 1 and rate "1", e.g. base XYZ gives the row (1,
                    // XYZ, "1", date).
                    builder.add(1);
                    builder.add(responseJsonObject.getString("base"));
                    builder.add("1");
                    builder.add(currencyDate);

                    // save rates for each currency
                    JSONObject rates = responseJsonObject.getJSONObject("rates");
                    Iterator<String> iter = rates.keys();
                    int count =2; // 1 = base in database
                    while (iter.hasNext()) {
                        MatrixCursor.RowBuilder builderRates = cursor.newRow();
                        String key = iter.next();
                        // Rates get _IDs 2, 3 and so on in the order rates.keys() returns, so two
                        // rates give rows 2 and 3.
                        builderRates.add(count);
                        builderRates.add(key );
                        // Rates are stored as text, so a JSON number 1.5 becomes "1.5".
                        builderRates.add(String.valueOf(rates.get(key)) );
                        builderRates.add(currencyDate);
                        count = count+1;
                    }
                }

                // Reached only when parsing succeeds. An exception skips it and leaves the cache
                // null.
                mCursor = cursor;
            }
            catch (Exception e){
                Log.d("CurrencyLoadData", "currencies loadData: " +e.getMessage());
            }

        }
    }

    private String getJson(){
        return ReadWriteHelper.readFileFromUserData(getContext(), ContractDB.FILENAME_CURRENCIES);
    }

    private String getRawJson(){
        return ReadWriteHelper.getJsonRaw(getContext(), R.raw.currencies);
    }

    @Override
    public void onCanceled(Cursor cursor)
    {
        super.onCanceled(cursor);
    }

    @Override
    protected void onStopLoading()
    {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        // Dropping the cache makes the next start parse again and pick up any newly written
        // currencies file.
        if (mCursor != null) {
            mCursor = null;
        }
    }
}
