// Stand-in for the recruits mod's MessageShields order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageShields {
    private boolean should;

    public MessageShields(boolean should) {
        this.should = should;
    }

    public void executeServerSide(NetworkEvent.Context context) {}
}
