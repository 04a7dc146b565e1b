/*
 * Runs as an AsyncTask that fetches provider JSON in the background. It stores the JSON through
 * ProviderDatabase only when it differs from the saved provider file. The Context must be the
 * first execute argument.
 */
package com.garnodex.bobby.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.garnodex.bobby.database.ContractDB;
import com.garnodex.bobby.database.ProviderDatabase;
import com.garnodex.bobby.helper.ReadWriteHelper;

import java.util.Objects;

public class ProviderApiLoader extends AsyncTask<Context, Void, Void> {
    @Override
    protected void onPreExecute() {}

    @Override
    protected Void doInBackground(Context... params) {

        String json = ReadWriteHelper.getJsonAPI("https://www.assets.example/svg/providers.json");

        // An empty response is skipped, leaving the stored file untouched.
        if (!Objects.equals(json, "")) {
            String oldProviders = ReadWriteHelper.readFileFromUserData(params[0], ContractDB.FILENAME_PROVIDER);
            // Equal content means nothing changed, so the write is avoided.
            if (!oldProviders.equals(json)) {
                ProviderDatabase providerDatabase = new ProviderDatabase();
                providerDatabase.writeProvider(params[0], json);
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {}
}
