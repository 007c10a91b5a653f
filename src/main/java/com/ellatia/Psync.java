/*
 * Builds the psync command and its handlers for Pokedex sync groups. invite records
 * sender-to-target pairs through PokedexInviteManager, accept consumes a matching pair and merges
 * the sender into the inviter's groups through PokedexGroupManager, leave drops the sender from
 * every group, and list names the members of each group the sender is in. Each handler reads the
 * whole CSV state, changes it in memory and writes all of it back; accepting also merges the seen
 * maps of every member of each affected group, saving Pixelmon storage before and after.
 */
package com.ellatia;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.pokedex.PlayerPokedex;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.storage.PixelmonStorageManager;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.storage.StorageSaveScheduler;
import com.pixelmonmod.pixelmon.storage.schedulers.PixelmonStorageStandardScheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;

/*
The command is built as a tree.
.then adds a literal or an argument node, and .executes sets what runs when the command ends at that node.
The player argument resolves the targets from the online players.
 */

public class Psync {

    public Psync(CommandDispatcher<CommandSource> dispatcher) {
        // Each subcommand is a literal under psync; invite and accept hand their handler a
        // collection of targets to loop over, and lambdas returning 1 report one success to
        // Brigadier.
        dispatcher.register(Commands.func_197057_a("psync")
                .then(Commands.func_197057_a("invite")
                        .then(Commands.func_197056_a("targets", EntityArgument.func_197094_d())
                                .executes(c -> invite(c.getSource(), EntityArgument.func_197090_e(c, "targets")))))
                .then(Commands.func_197057_a("accept")
                        .then(Commands.func_197056_a("targets", EntityArgument.func_197094_d())
                                .executes(c -> accept(c.getSource(), EntityArgument.func_197090_e(c, "targets")))))
                .then(Commands.func_197057_a("leave")
                        .executes(c -> {
                            leave(c.getSource());
                            return 1;
                        }))
                .then(Commands.func_197057_a("list")
                        .executes(c -> {
                            listGroupsIn(c.getSource());
                            return 1;
                        }))
                .executes(c -> {
                    // Plain psync with no subcommand only sends this message to the sender.
                    c.getSource().func_197035_h().func_145747_a(new StringTextComponent("Called psync with no arguments"), Util.field_240973_b_);
                    return 1;
                }));
    }

    /**
     * Records one invite per target, keyed by the sender's and the target's id strings, and
     * messages both players only when the pair is new.
     */
    private int invite(CommandSource source, Collection<ServerPlayerEntity> targets) throws CommandSyntaxException {

        for (ServerPlayerEntity target : targets)
        {
            Invite invite = new Invite();
            invite.setInviter(source.func_197035_h().func_189512_bd());
            invite.setInvitee(target.func_189512_bd());
            // A fresh manager per target keeps getInvites from stacking onto an earlier read, and
            // rereading picks up the invite saved in the previous turn of the loop.
            PokedexInviteManager PIM = new PokedexInviteManager();
            ArrayList<Invite> invites = PIM.getInvites();

            if (dupeInviteCheck(invites,invite)){
                invites.add(invite);
                PIM.saveInvites(invites);
                source.func_197035_h().func_145747_a(new StringTextComponent("Invite successfully sent to "+ target.func_200200_C_().getString()), source.func_197035_h().func_110124_au());
                target.func_145747_a(new StringTextComponent(source.func_197035_h().func_200200_C_().getString() + " just sent you an invite to their Pokedex Sync! Do '/psync accept "+ source.func_197035_h().func_200200_C_().getString() +"' to accept."), source.func_197035_h().func_110124_au());
            }
            else{
                source.func_197035_h().func_145747_a(new StringTextComponent("Invite already sent to "+ target.func_200200_C_().getString()), source.func_197035_h().func_110124_au());
            }

        }


        return 1;
    }

    /**
     * The invite list is read once and shrunk in memory as targets are accepted, and it is saved
     * after each removal so the file keeps matching the list.
     */
    private int accept(CommandSource source, Collection<ServerPlayerEntity> targets) throws CommandSyntaxException {
        PokedexInviteManager PIM = new PokedexInviteManager();
        ArrayList<Invite> invites = PIM.getInvites();


        for (ServerPlayerEntity target : targets)
        {
            // Roles are swapped relative to invite: the target is the inviter and the sender the
            // invitee, so accepting X matches the pair X created by inviting the sender.
            Invite invite = new Invite();
            invite.setInviter(target.func_189512_bd());
            invite.setInvitee(source.func_197035_h().func_189512_bd());
            if (!dupeInviteCheck(invites,invite)){
                // matchingInviteRetrieval returns the list's own element, so remove drops that
                // exact entry; the check above guarantees a match exists.
                invites.remove(matchingInviteRetrieval(invites,invite));
                PIM.saveInvites(invites);

                // Groups are read fresh for each accepted target, so a second target in one
                // command sees the group changes saved for the first.
                PokedexGroupManager PGM = new PokedexGroupManager();
                ArrayList<Group> groups =  PGM.getGroups();

                ArrayList<Group> newGroups = addPlayerToInvitersGroups(groups, invite.getInviter(),invite.getInvitee(),source);

                PGM.saveGroups(newGroups);

                source.func_197035_h().func_145747_a(new StringTextComponent("Invite from "+ target.func_200200_C_().getString()+ " accepted!"), source.func_197035_h().func_110124_au());
                target.func_145747_a(new StringTextComponent(source.func_197035_h().func_200200_C_().getString() + " accepted your Pokedex Sync invite!"), source.func_197035_h().func_110124_au());
            }
            else{
                source.func_197035_h().func_145747_a(new StringTextComponent("You have not received an invite from "+ target.func_200200_C_().getString()), source.func_197035_h().func_110124_au());
            }
        }
        return 1;
    }

    private int leave(CommandSource source) throws CommandSyntaxException {
        PokedexGroupManager pokedexGroupManager = new PokedexGroupManager();
        // All groups are loaded so that saving keeps the groups the player is not in
        ArrayList<Group> groups = pokedexGroupManager.getGroups();
        for (Group group : groups) {
            // Example: with groups "a,b" and "a,b,c", b leaving saves only "a,c", since the
            // remaining "a" has one member and is not written.
            group.removeGroupMember(source.func_197035_h().func_189512_bd());
        }
        pokedexGroupManager.saveGroups(groups);
        source.func_197035_h().func_145747_a(new StringTextComponent("Successfully left all EllaTia Groups"), source.func_197035_h().func_110124_au());
        return 1;
    }

    private void listGroupsIn(CommandSource source) throws CommandSyntaxException {
        PokedexGroupManager pokedexGroupManager = new PokedexGroupManager();
        ArrayList<Group> groups = pokedexGroupManager.findUsersGroups(source.func_197035_h().func_189512_bd());
        if (!groups.isEmpty()) {
            source.func_197035_h().func_145747_a(new StringTextComponent("You are in the following groups with the following players;"), source.func_197035_h().func_110124_au());
            for (Group group : groups) {


                ArrayList<String> members = new ArrayList<>();
                for(String memberID : group.getGroupMembers()){
                    // Each member, the sender included, is shown by the player name of their
                    // Pixelmon party; a malformed id in groups.csv makes UUID.fromString throw
                    // here.
                    members.add(StorageProxy.getParty(UUID.fromString(memberID)).getPlayerName());
                }
                String text = "Group: ";
                // Example: members named A and B give the message "Group: A, B".
                text = text + members.stream().collect(Collectors.joining(", "));
                source.func_197035_h().func_145747_a(new StringTextComponent(text), source.func_197035_h().func_110124_au());
            }

        } else {
            source.func_197035_h().func_145747_a(new StringTextComponent("You are not a part of any groups."), source.func_197035_h().func_110124_au());
        }
    }


    // Returns true when no matching invite is present
    private boolean dupeInviteCheck(ArrayList<Invite> invites, Invite invite) throws CommandSyntaxException {
        boolean invitePresent = false;
        if (!invites.isEmpty()){
            for (Invite inv : invites) {
                if (Objects.equals(inv.getInviter(), invite.getInviter()) && Objects.equals(inv.getInvitee(), invite.getInvitee())) {
                    invitePresent = true;
                }
            }
        }
        return (!invitePresent);
    }

    private Invite matchingInviteRetrieval(ArrayList<Invite> invites, Invite invite) {
        // With no match a fresh empty Invite is returned; with several matches, the last one wins.
        Invite desiredInv = new Invite();
        for (Invite inv: invites ) {
            if (Objects.equals(inv.getInviter(), invite.getInviter()) && Objects.equals(inv.getInvitee(), invite.getInvitee())) {
                desiredInv = inv;
            }
        }
        return desiredInv;
    }

    /**
     * The invitee is added to every group that contains the inviter, unless already in it. Only
     * when no such group exists is a new two-member group created.
     */
    private ArrayList<Group> addPlayerToInvitersGroups(ArrayList<Group> groups, String inviter, String invitee, CommandSource source) throws CommandSyntaxException {
        boolean groupExists = false;
        if(!groups.isEmpty()) {
            // The inner loop walks a copy of the members, so adding the invitee inside it does not
            // disturb the iteration. Example: with groups [A,B] and [C], D accepting A's invite
            // turns the first into [A,B,D] and syncs it, while an inviter in no group yields a new
            // [A,D].
            for (Group group : groups) {
                for (String member : group.getGroupMembers()) {
                    if (member.equals(inviter)) {
                        if (!group.getGroupMembers().contains(invitee)) {
                            group.addGroupMember(invitee);
                        }
                        // Runs once per occurrence of the inviter in the group, including groups
                        // the invitee already belonged to, so their pokedexes are merged again.
                        updateGroupsPokedexes(group);
                        groupExists = true;
                    }
                }
            }
        }
        if(!groupExists){
            Group newGroup = new Group();
            newGroup.addGroupMember(inviter);
            newGroup.addGroupMember(invitee);
            updateGroupsPokedexes(newGroup);
            groups.add(newGroup);
        }

        return groups;

    }

    private void updateGroupsPokedexes(Group group){
        saveAll();
        ArrayList<PlayerPokedex> groupPokedexes = new ArrayList<>();

        for (String uuid : group.getGroupMembers()) {
            // Members come from the group object itself, so an invitee just added takes part; each
            // id is parsed to fetch that player's party, whose playerPokedex is merged in place.
            groupPokedexes.add(StorageProxy.getParty(UUID.fromString(uuid)).playerPokedex);

        }


        // Every pokedex gets the seen entries of every member
        for (PlayerPokedex pokedex : groupPokedexes) {
            // The inner loop also covers the pokedex itself, and a species absent from a pokedex
            // reads as null there and is copied in. Example: A has species 25 seen and B has it
            // caught; on A's turn B's entry sets A's 25 to caught, and on B's turn A's seen entry
            // is skipped because B's 25 is already caught.
            for (PlayerPokedex otherPokedexes : groupPokedexes) {
                for (Map.Entry<Integer, PokedexRegistrationStatus> entry : otherPokedexes.getSeenMap().entrySet()) {
                    // Entries are copied in member order; a species caught by any member stays
                    // caught in every pokedex.
                    if (pokedex.getSeenMap().get(entry.getKey()) != PokedexRegistrationStatus.CAUGHT) {
                        pokedex.set(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Called once per pokedex, after it has taken entries from every member.
            pokedex.update();
        }
        // This second save writes the merged pokedexes.
        saveAll();

    }

    // Saves all storage through a temporary standard scheduler, then restores the original one
    private void saveAll(){
        StorageProxy.getStorageManager();
        StorageSaveScheduler originalScheduler = StorageProxy.getSaveScheduler();
        PixelmonStorageStandardScheduler tempStorageScheduler = new PixelmonStorageStandardScheduler();

        // The cast requires the storage manager to be a PixelmonStorageManager, or a
        // ClassCastException follows; the manager uses the temporary scheduler only for the
        // saveAll call.
        PixelmonStorageManager pixelmonStorageManager = (PixelmonStorageManager)StorageProxy.getStorageManager();

        pixelmonStorageManager.setSaveScheduler(tempStorageScheduler);
        tempStorageScheduler.saveAll();
        // Putting back the scheduler read at the start leaves regular saving as it was.
        pixelmonStorageManager.setSaveScheduler(originalScheduler);
    }





}
