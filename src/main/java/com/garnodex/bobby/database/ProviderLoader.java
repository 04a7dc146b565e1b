/*
 * Loads the provider list into a MatrixCursor off the main thread. It prefers the stored providers
 * file and falls back to the bundled raw resource. Providers are sorted by name before their rows
 * are added, and _ID is numbered from 1 in that sorted order. The cached cursor in mCursor is
 * built at most once under a static lock, delivered again from onStartLoading and dropped in
 * onReset.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads in the provider data to the interface
 */

public class ProviderLoader extends AsyncTaskLoader<Cursor> {

    /**
     * Static, so one lock is shared by every ProviderLoader instance.
     */
    private static final Object lock = new Object();
    private Cursor mCursor;

    public ProviderLoader(Context context)
    {
        super(context);
    }

    @Override
    protected void onStartLoading()
    {
        if (mCursor != null) {
            deliverResult(mCursor);
        }
        // A forced load returns the cached cursor when one exists; only onReset makes
        // loadInBackground parse again.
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

            // Rechecked under the lock, because another call may have built the cursor while this
            // one waited.
            if (mCursor != null){
                return;
            }

            try {
                final String[] columns = {
                        BaseColumns._ID
                        , ContractDB.ProviderColumns.COLUMN_NAMEID
                        , ContractDB.ProviderColumns.COLUMN_NAME
                        , ContractDB.ProviderColumns.COLUMN_IMAGE_SOURCE
                        , ContractDB.ProviderColumns.COLUMN_FEATURED
                        , ContractDB.ProviderColumns.COLUMN_COLOR
                };

                MatrixCursor cursor = new MatrixCursor(columns);
                // An empty stored file falls back to the bundled providers resource. If both are
                // empty, an empty cursor is cached.
                String jsonString = getJson();
                if(jsonString.equals(""))
                    jsonString = getRawJson();


                if (!jsonString.equals("")){
                    // The text is parsed twice. providers supplies only the row count, while the
                    // rows come from a sorted copy of the same text, so the two have the same
                    // length.
                    JSONArray providers = new JSONArray(jsonString);
                    JSONArray sortedJsonArray = sortJsonArray(new JSONArray(jsonString));

                    int numRows = providers.length();
                    int count =1;
                    for (int i = 0; i <  numRows; i++) {
                        // A provider missing any of id, name, imageURL, featured or color throws
                        // here. That ends the whole load and leaves the cache null.
                        JSONObject providerJson = sortedJsonArray.getJSONObject(i);
                        MatrixCursor.RowBuilder builder = cursor.newRow();
                        // _ID counts from 1 in sorted order: providers stored as Beta, Alpha get
                        // Alpha=1 and Beta=2.
                        builder.add(count);
                        builder.add(providerJson.getString("id"));
                        builder.add(providerJson.getString("name"));
                        builder.add(providerJson.getString("imageURL"));
                        // getString turns a JSON boolean into text, so true is stored as "true".
                        builder.add(providerJson.getString("featured"));
                        builder.add(providerJson.getString("color"));
                        count ++;
                    }
                }

                mCursor = cursor;
            }
            catch (Exception e){
                Log.d("ProviderLoadData", "provider loadData: " +e.getMessage());
            }

        }

    }

    /**
     * Returns a new array of the same objects ordered by name. String.compareTo is case-sensitive,
     * so "Zebra" sorts before "apple" because upper-case letters come first. Collections.sort is
     * stable, so equal names keep their stored order.
     */
    private JSONArray sortJsonArray(JSONArray jsonArray ) throws JSONException{

        JSONArray sorted = new JSONArray();
        List<JSONObject> jsonDataList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            jsonDataList.add(jsonArray.getJSONObject(i));
        }
        Collections.sort(jsonDataList, new Comparator<JSONObject>() {
            private static final String KEY_NAME = "name";
            public int compare(JSONObject a, JSONObject b) {
                String valA = "";
                String valB = "";

                try {
                    // a is read first, so when a has no name valB is never read, both stay empty,
                    // and the pair compares as equal. A name that is not a string throws
                    // ClassCastException, which this catch does not handle, so the catch in
                    // loadData ends the load.
                    valA = (String) a.get(KEY_NAME);
                    valB = (String) b.get(KEY_NAME);
                }
                catch (JSONException e) {
                    // missing names compare as empty strings
                }

                return valA.compareTo(valB);
            }
        });

        for (int i = 0; i < jsonArray.length(); i++) {
            sorted.put(jsonDataList.get(i));
        }

        return sorted;
    }

    private String getJson(){
        return ReadWriteHelper.readFileFromUserData(getContext(), ContractDB.FILENAME_PROVIDER);
    }

    private String getRawJson(){
        return ReadWriteHelper.getJsonRaw(getContext(), R.raw.providers);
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
        // Clearing the cache makes the next start parse the providers file again.
        if (mCursor != null){
            mCursor = null;
        }
    }
}
