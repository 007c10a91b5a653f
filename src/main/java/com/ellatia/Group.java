/*
 * Holds one sync group's member id strings.
 */
package com.ellatia;

import java.util.ArrayList;

public class Group {
    ArrayList<String> groupMembers = new ArrayList<String>();


    public ArrayList<String> getGroupMembers() {

        // A copy, so a caller can loop over it while adding to the group; setGroupMembers, by
        // contrast, keeps the given list itself.
        return new ArrayList<>(groupMembers);
    }

    public void addGroupMember(String groupMember) {
        groupMembers.add(groupMember);
    }

    public void removeGroupMember(String groupMember) {
        groupMembers.remove(groupMember);
    }

    public void setGroupMembers(ArrayList<String> groupMembers) {
        this.groupMembers = groupMembers;
    }

}
