// Stand-in for the recruits mod's MessageMovement order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageMovement {
    private boolean hold;

    public MessageMovement(boolean hold) {
        this.hold = hold;
    }

    public void executeServerSide(NetworkEvent.Context context) {}
}
