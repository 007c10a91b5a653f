/*
 * A plain holder for one invite: an inviter string and an invitee string, each read and replaced
 * through its own getter and setter.
 */
package com.ellatia;

public class Invite {
    String inviter;
    String invitee;

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getInvitee() {
        return invitee;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

}
