// Stand-in for Pixelmon's standard save scheduler: the stand-in's parties live in memory, so there is nothing to save.
package com.pixelmonmod.pixelmon.storage.schedulers;

import com.pixelmonmod.pixelmon.api.storage.StorageSaveScheduler;

public class PixelmonStorageStandardScheduler implements StorageSaveScheduler {
    @Override
    public void saveAll() {
    }
}
