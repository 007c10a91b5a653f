/*
 * Drives the mod end to end through a Server built with the players Alice, Bob and Carol: each
 * test feeds it player lines, then checks the chat each player received, their Pokédex maps and
 * the CSV files under config/pokesync. Before every test, start deletes the files in that folder
 * and builds a fresh Server, so no invite, group or Pokédex entry carries from one test into the
 * next. The helpers turn a player name into its UUID string, its message list or its seen map.
 * group forms or extends a group with an invite followed by an accept. The expected CSV lines fix
 * the file layout: one line per invite or group, with UUID strings joined by commas in the order
 * the players came in.
 */
package com.ellatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/** Runs the mod through the stand-in server, as players use it. */
class PsyncTest {
    Server server;

    @BeforeEach
    void start() {
        // listFiles gives null while the folder does not exist yet, as on a first run, so the loop
        // falls back to an empty array; only the files directly inside are removed.
        File[] files = new File("config/pokesync").listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        // The players get the same name-derived UUIDs every time and fresh party storages, so
        // Pokédex entries from an earlier test are replaced too.
        server = new Server("Alice", "Bob", "Carol");
    }

    String uuid(String name) {
        // The UUID's string form, which is how players appear in the CSV lines.
        return server.getPlayer(name).func_189512_bd();
    }

    List<String> messages(String name) {
        return server.getPlayer(name).getMessages();
    }

    Map<Integer, PokedexRegistrationStatus> pokedex(String name) {
        // The live seen map is sorted by dex number, so its toString lists entries in ascending
        // order, which the merge test's expected strings rely on.
        return StorageProxy.getParty(server.getPlayer(name).func_110124_au()).playerPokedex.getSeenMap();
    }

    List<String> lines(String file) throws IOException {
        // Files.readAllLines throws NoSuchFileException when the mod has not written the file, so
        // a test calling this needs the file to exist, even if it is empty.
        return Files.readAllLines(Paths.get("config/pokesync", file));
    }

    void group(String inviter, String invitee) {
        // The invite must come first: an accept with no invite is refused, as
        // acceptWithoutInviteJoinsNoGroup shows.
        server.run(inviter + " /psync invite " + invitee);
        server.run(invitee + " /psync accept " + inviter);
    }

    @Test
    void startMakesTheFolderAndRegistersTheConfig() {
        assertTrue(Files.isDirectory(Paths.get("config/pokesync")));
        server.run("Alice /config");
        // 3 and [] are the defaults of the two values the mod registers, each prefixed by its
        // config type and printed under its dotted section path.
        assertEquals(Arrays.asList("COMMON: CONFIG for Tutorial Mod!.Example Intger = 3",
                "COMMON: CONFIG for Tutorial Mod!.test = []"), messages("Alice"));
    }

    @Test
    void psyncAloneAnswers() {
        server.run("Alice /psync");
        assertEquals(Collections.singletonList("Called psync with no arguments"), messages("Alice"));
    }

    @Test
    void inviteIsSavedOnceAndBothPlayersAreTold() throws IOException {
        server.run("Alice /psync invite Bob");
        // A repeated invite must add no second CSV line and must not notify Bob again; Alice gets
        // the "already sent" reply instead.
        server.run("Alice /psync invite Bob");
        assertEquals(Collections.singletonList(uuid("Alice") + "," + uuid("Bob")), lines("invites.csv"));
        assertEquals(Arrays.asList("Invite successfully sent to Bob", "Invite already sent to Bob"), messages("Alice"));
        assertEquals(Collections.singletonList("Alice just sent you an invite to their Pokedex Sync! Do '/psync accept Alice' to accept."), messages("Bob"));
    }

    @Test
    void acceptConsumesTheInviteAndMergesThePokedexes() throws IOException {
        // Alice has 25 CAUGHT; Bob has 1 SEEN and 25 SEEN. After the merge both hold {1=SEEN,
        // 25=CAUGHT}, so for a number both players know, CAUGHT beats SEEN.
        server.run("Alice dex 25 CAUGHT");
        server.run("Bob dex 1 SEEN");
        server.run("Bob dex 25 SEEN");
        group("Alice", "Bob");
        // The accepted invite's line is removed, leaving an empty file rather than no file.
        assertTrue(lines("invites.csv").isEmpty());
        assertEquals(Collections.singletonList(uuid("Alice") + "," + uuid("Bob")), lines("groups.csv"));
        assertEquals("{1=SEEN, 25=CAUGHT}", pokedex("Alice").toString());
        assertEquals("{1=SEEN, 25=CAUGHT}", pokedex("Bob").toString());
        // contains is used because Bob's list also holds the earlier invite notice.
        assertTrue(messages("Bob").contains("Invite from Alice accepted!"));
        assertTrue(messages("Alice").contains("Bob accepted your Pokedex Sync invite!"));
    }

    @Test
    void acceptWithoutInviteJoinsNoGroup() {
        server.run("Bob /psync accept Alice");
        server.run("Bob /psync list");
        assertEquals(Arrays.asList("You have not received an invite from Alice", "You are not a part of any groups."), messages("Bob"));
    }

    @Test
    void acceptFromAGroupMemberJoinsThatGroup() throws IOException {
        // Carol joins through Alice into the group Alice and Bob already share; Bob's later invite
        // to Carol must then leave one line of three, with no repeated UUID and no second group.
        group("Alice", "Bob");
        group("Alice", "Carol");
        group("Bob", "Carol");
        assertEquals(Collections.singletonList(uuid("Alice") + "," + uuid("Bob") + "," + uuid("Carol")), lines("groups.csv"));
        // Leaving drops only the leaver's UUID and keeps the other members in their order.
        server.run("Bob /psync leave");
        assertEquals(Collections.singletonList(uuid("Alice") + "," + uuid("Carol")), lines("groups.csv"));
    }

    @Test
    void leaveEndsATwoMemberGroup() throws IOException {
        group("Alice", "Bob");
        server.run("Bob /psync leave");
        // A group that falls to a single member is removed whole, so the file ends empty.
        assertTrue(lines("groups.csv").isEmpty());
        // Only the last message is checked, since earlier ones are invite and accept notices.
        assertEquals("Successfully left all EllaTia Groups", messages("Bob").get(messages("Bob").size() - 1));
    }

    @Test
    void listNamesTheGroupMembers() {
        group("Alice", "Bob");
        server.run("Alice /psync list");
        // Members are named in the group line's order, joined by a comma and a space.
        assertEquals("Group: Alice, Bob", messages("Alice").get(messages("Alice").size() - 1));
    }

    @Test
    void pokedexEntryReachesEveryGroupMember() {
        group("Alice", "Bob");
        // Bob's CAUGHT entry is copied to Alice; Alice then registering 7 as SEEN must not lower
        // Bob's entry below CAUGHT.
        server.run("Bob dex 7 CAUGHT");
        assertEquals(PokedexRegistrationStatus.CAUGHT, pokedex("Alice").get(7));
        server.run("Alice dex 7 SEEN");
        assertEquals(PokedexRegistrationStatus.CAUGHT, pokedex("Bob").get(7));
        // Carol is outside the group and gets nothing.
        assertFalse(pokedex("Carol").containsKey(7));
    }

    @Test
    void pokedexEntryOfAPlayerWhoLeftStaysTheirs() {
        group("Alice", "Bob");
        server.run("Alice dex 4 SEEN");
        server.run("Bob /psync leave");
        // After Bob leaves, his new entry must stay in his own Pokédex only.
        server.run("Bob dex 9 SEEN");
        assertFalse(pokedex("Alice").containsKey(9));
    }
}
