/*
 * Turns a JSON text file into a Cursor of subscription rows for Android's Loader framework.
 * onStartLoading either re-delivers the cached cursor or calls forceLoad, whose background pass
 * runs loadData. loadData reads the text through getJson, parses it and fills a MatrixCursor.
 * deliverResult swaps the result into mCursor and closes the cursor it replaces, and onReset
 * cancels pending work and drops the cache.
 */
package com.garnodex.bobby.database;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.util.Log;

import com.garnodex.bobby.helper.ReadWriteHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads subscriptions from the user-data file "subscriptions.json" into a MatrixCursor with one
 * row per entry, and keeps the delivered cursor so it can be delivered again without re-reading
 * the file; each forced load reads the file anew.
 */
public class SubscriberLoader extends AsyncTaskLoader<Cursor> {
    /**
     * Static, so every SubscriberLoader instance parses through one monitor, and two loaders never
     * run loadData at the same time.
     */
    private static final Object lock = new Object();
    private Cursor mCursor;

    public SubscriberLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (mCursor != null) {
            deliverResult(mCursor);
        }
        // takeContentChanged is true when onContentChanged was called while the loader was
        // stopped, so a changed source forces a reload even when a cached cursor exists.
        if (takeContentChanged() || mCursor == null) {
            forceLoad();
        }
    }

    @Override
    public Cursor loadInBackground() {
        // A new cursor is built on every load; deliverResult keeps it and closes the old one.
        return loadData();
    }

    private Cursor loadData() {
        synchronized (lock) {
            try {
                // The order here must match the builder.add calls below, since RowBuilder.add
                // fills columns left to right: 13 names for 13 values per row.
                final String[] COLUMN_NAMES = {
                        "id",
                        "provider",
                        "defauldProvider",
                        "name",
                        "description",
                        "billingRate",
                        "firstBillingDate",
                        "billingInterval",
                        "duration",
                        "billingReminderDateComponents",
                        "currencyCode",
                        "color",
                        "created"};

                MatrixCursor cursor = new MatrixCursor(COLUMN_NAMES);

                String jsonOutput = getJson();
                if (!jsonOutput.equals("")) {
                    JSONObject jObject = new JSONObject(jsonOutput);
                    // The top level must be an object holding an array under
                    // ContractDB.JSON_KEY_SUBSCRIBERS; if that key is missing, the JSONException
                    // ends in the catch below and the load returns null.
                    JSONArray jArray = jObject.getJSONArray(ContractDB.JSON_KEY_SUBSCRIBERS);
                    int jArraySize = jArray.length();
                    for (int i = 0; i < jArraySize; i++) {
                        JSONObject jsonChildNode = jArray.getJSONObject(i);
                        MatrixCursor.RowBuilder builder = cursor.newRow();
                        // getString throws when a key is absent, and that aborts the whole load
                        // rather than one row; numbers are coerced to text, so a billingRate of
                        // 9.99 is stored as "9.99".
                        builder.add(jsonChildNode.getString("id"));
                        builder.add(jsonChildNode.getString("provider"));
                        builder.add(jsonChildNode.getString("defauldProvider"));
                        builder.add(jsonChildNode.getString("name"));
                        builder.add(jsonChildNode.getString("description"));
                        builder.add(jsonChildNode.getString("billingRate"));
                        builder.add(jsonChildNode.getString("firstBillingDate"));
                        builder.add(jsonChildNode.getString("billingInterval"));
                        builder.add(jsonChildNode.getString("duration"));
                        builder.add(jsonChildNode.getString("billingReminderDateComponents"));
                        builder.add(jsonChildNode.getString("currencyCode"));
                        builder.add(jsonChildNode.getString("color"));
                        // older entries may lack a creation date
                        try {
                            builder.add(jsonChildNode.getString("created"));
                        } catch (Exception e) {
                            builder.add("");
                        }
                    }
                }

                cursor.getCount();

                return cursor;
            } catch (Exception e) {
                // Any failure in reading or parsing is only logged at debug level; control then
                // falls to the return null below, and deliverResult caches that null.
                Log.d("SubscriberLoadData", "subscribers loadData: " + e.getMessage());
            }
        }
        return null;
    }

    private String getJson() {
        return ReadWriteHelper.readFileFromUserData(getContext(), ContractDB.FILENAME_SUBSCRIPTION);
    }

    @Override
    public void deliverResult(Cursor cursor) {
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        // The old cursor is closed only after the new one has been handed on, and never when
        // onStartLoading re-delivers the same cached object.
        Cursor oldCursor = mCursor;
        mCursor = cursor;

        if (isStarted()) {
            super.deliverResult(cursor);
        }

        if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    @Override
    public void onCanceled(Cursor cursor) {
        super.onCanceled(cursor);
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        mCursor = null;
    }
}
