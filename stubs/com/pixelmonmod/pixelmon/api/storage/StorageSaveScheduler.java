// Stand-in for Pixelmon's StorageSaveScheduler.
package com.pixelmonmod.pixelmon.api.storage;

public interface StorageSaveScheduler {
    void saveAll();
}
