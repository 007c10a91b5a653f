/*
 * Reads and writes groups.csv in config/pokesync, one group per line with member ids joined by
 * commas. getGroups parses the file into Group objects, saveGroups overwrites it from a list, and
 * findUsersGroups filters a fresh read by one id. Callers load, change and save the full list,
 * since each save replaces the whole file.
 */
package com.ellatia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

public class PokedexGroupManager {
    /**
     * getGroups appends to this field, so two reads on one instance leave both reads' groups in
     * the list; callers use a new manager for each read.
     */
    ArrayList<Group> groups = new ArrayList<Group>();


    public ArrayList<Group> getGroups() {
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
            Group group = new Group();
            // Example: the line "a,b,c" becomes a group with members a, b and c, while an empty
            // line becomes one group whose only member is the empty string.
            group.setGroupMembers(new ArrayList<String>(Arrays.asList(line.split(splitBy))));
            groups.add(group);

        }
        try {
            br.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return groups;
    }

    private File loadFile(){
        File groupsFile = new File("config/pokesync/","groups.csv");
        if (!groupsFile.exists())
        {
            try {
                // Creating an empty file lets a first read return no groups; the directory must
                // already exist.
                groupsFile.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return groupsFile;
    }

    public void saveGroups(ArrayList<Group> groupList){
        String line = "";
        String seperatedBy = ",";
        File saveFile = loadFile();


        PrintWriter writer = null;
        try {
            // Opening a PrintWriter truncates the file, so any group not in groupList is lost.
            writer = new PrintWriter(saveFile);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }


        // Groups with fewer than two members are dropped
        for (Group group : groupList) {
            if(group.getGroupMembers().size()>=2) {
                line = group.getGroupMembers().stream().collect(Collectors.joining(seperatedBy));
                writer.println(line);
            }
        }

        writer.close();
    }


    public ArrayList<Group> findUsersGroups(String uuid) {
        ArrayList<Group> groupsWithUser = new ArrayList<Group>();
        for (Group group : getGroups()) {
            for (String member : group.getGroupMembers()) {
                if (member.equals(uuid)) {
                    groupsWithUser.add(group);
                }
            }
        }
        return groupsWithUser;
    }
}
