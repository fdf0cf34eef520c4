/*
 * Runs off the main thread, copying the plain files of each named asset folder into an assets
 * folder under the app's external files dir. It answers true only when every listing and copy
 * worked. A failure is logged and the remaining files and folders are still copied.
 */
package com.wisesharksoftware.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the files of each given asset folder ("" is the assets root) into
 * getExternalFilesDir(null)/assets/folder. The result says whether every copy succeeded.
 */
public class CopyAssetsAsyncTask extends AsyncTask<String, Void, Boolean> {

    private final Context context;

    public CopyAssetsAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... folders) {
        AssetManager assets = context.getAssets();
        File root = new File(context.getExternalFilesDir(null), "assets");
        boolean ok = true;
        for (String folder : folders) {
            // Builds asset paths: folder "sd" and file "a.txt" give "sd/a.txt", used both to open
            // the asset and as the path under root. The root folder "" adds no prefix.
            String prefix = folder.isEmpty() ? "" : folder + File.separator;
            try {
                for (String name : assets.list(folder)) {
                    // An IOException from this listing is caught by the outer handler, which skips
                    // the rest of this folder's names.
                    if (assets.list(prefix + name).length > 0) {
                        continue; // a sub-folder, copied only when named itself
                    }
                    File out = new File(root, prefix + name);
                    // Creates root/sd for "sd/a.txt" before the stream opens the file; a file
                    // already there is overwritten.
                    out.getParentFile().mkdirs();
                    try (InputStream in = assets.open(prefix + name);
                         OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            os.write(buffer, 0, n);
                        }
                    } catch (IOException e) {
                        Log.e("CopyAssets", "Can't copy " + prefix + name, e);
                        ok = false;
                    }
                }
            } catch (IOException e) {
                Log.e("CopyAssets", "Can't list " + folder, e);
                ok = false;
            }
        }
        return ok;
    }
}
