// Stand-in for Pixelmon's StorageProxy: the players' party storages and the storage manager.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StorageProxy {
    private static final Map<UUID, PlayerPartyStorage> parties = new HashMap<>();
    private static final PixelmonStorageManager storageManager = new PixelmonStorageManager();

    /** A player who has not joined this server gets an empty party named by the UUID. */
    public static PlayerPartyStorage getParty(UUID uuid) {
        return parties.computeIfAbsent(uuid, id -> new PlayerPartyStorage(id.toString()));
    }

    public static void addParty(UUID uuid, PlayerPartyStorage party) {
        parties.put(uuid, party);
    }

    public static PixelmonStorageManager getStorageManager() {
        return storageManager;
    }

    public static StorageSaveScheduler getSaveScheduler() {
        return storageManager.getSaveScheduler();
    }
}
