// Stand-in for the recruits mod's MessageRangedFire order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageRangedFire {
    private boolean should;

    public MessageRangedFire(boolean should) {
        this.should = should;
    }

    public void executeServerSide(NetworkEvent.Context context) {}
}
