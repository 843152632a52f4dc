// Stand-in for the recruits mod's MessageStrategicFire order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageStrategicFire {
    private boolean should;

    public MessageStrategicFire(boolean should) {
        this.should = should;
    }

    public void executeServerSide(NetworkEvent.Context context) {}
}
