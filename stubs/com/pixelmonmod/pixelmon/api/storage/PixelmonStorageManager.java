// Stand-in for Pixelmon's storage manager: holds the scheduler that saves the storages.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.storage.schedulers.PixelmonStorageStandardScheduler;

public class PixelmonStorageManager {
    private StorageSaveScheduler saveScheduler = new PixelmonStorageStandardScheduler();

    public StorageSaveScheduler getSaveScheduler() {
        return saveScheduler;
    }

    public void setSaveScheduler(StorageSaveScheduler saveScheduler) {
        this.saveScheduler = saveScheduler;
    }
}
