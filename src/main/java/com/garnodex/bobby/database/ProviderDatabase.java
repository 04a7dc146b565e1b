/*
 * Overwrites the stored providers file with the given JSON array text. ProviderLoader prefers this
 * file over the bundled resource.
 */
package com.garnodex.bobby.database;

import android.content.Context;

import com.garnodex.bobby.helper.ReadWriteHelper;

/**
 * Providers database
 */

public class ProviderDatabase {

    public ProviderDatabase(){}

    public void writeProvider(Context context, String providers){

        ReadWriteHelper.writeFileOnInternalStorage(context, providers, ContractDB.FILENAME_PROVIDER);
    }
}
