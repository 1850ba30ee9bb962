// Stands for the class Glide's annotation processor generates from CustomAppGlideModule (the build runs no
// annotation processor). Glide looks it up by this name at its first use and applies the app's module through it.
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.melrovio.data.network.CustomAppGlideModule;

@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CustomAppGlideModule appGlideModule = new CustomAppGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }
}
