/*
 * Supplies the app-level Glide module and returns false so Glide skips parsing modules declared in
 * the manifest.
 */
package com.lorvitix;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
