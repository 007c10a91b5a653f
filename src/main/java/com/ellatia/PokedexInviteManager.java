/*
 * Persists pending invites in invites.csv under config/pokesync, one "inviter,invitee" pair per
 * line. getInvites loads the pairs into Invite objects, saveInvites rewrites the file from a list,
 * and Psync reads, edits and writes back the full list on each invite or accept.
 */
package com.ellatia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class PokedexInviteManager {
    ArrayList<Invite> invites = new ArrayList<Invite>();

    /**
     * Package-private, so only classes in com.ellatia can create a manager.
     */
    PokedexInviteManager(){

    }

    /**
     * Like the group manager, results accumulate in the field across calls.
     */
    public ArrayList<Invite> getInvites() {
        String line = "";
        String splitBy = ",";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(loadFile()));
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }

        while(true){
            try {
                line = br.readLine();
                if(line == null){break;}
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            Invite invite = new Invite();
            // Only the first two fields count: "a,b" gives inviter a and invitee b, extra fields
            // are ignored, and a line with no comma, an empty one included, throws
            // ArrayIndexOutOfBoundsException.
            invite.setInviter(line.split(splitBy)[0]);
            invite.setInvitee(line.split(splitBy)[1]);
            invites.add(invite);
        }
        try {
            br.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return invites;
    }
    private File loadFile() {
        File invitesFile = new File("config/pokesync/","invites.csv");
        if (!invitesFile.exists())
        {
            try {
                invitesFile.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return invitesFile;
    }

    public void saveInvites(ArrayList<Invite> inviteList){
        String line = "";
        String seperatedBy = ",";
        File saveFile = loadFile();


        PrintWriter writer = null;
        try {
            // The file is truncated here and every invite in the list is written back, with no
            // filtering, unlike saveGroups.
            writer = new PrintWriter(saveFile);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }

        for (Invite invite : inviteList) {
                line = invite.getInviter() + seperatedBy + invite.getInvitee();
                writer.println(line);
        }

        writer.close();
    }
}
