// Stand-in for the recruits mod's MessageUpkeepPos order packet.
package com.talhanation.recruits.network;

import java.util.UUID;

import net.minecraftforge.network.NetworkEvent;

public class MessageUpkeepPos {
    private UUID player;
    private UUID group;

    public MessageUpkeepPos(UUID player, UUID group) {
        this.player = player;
        this.group = group;
    }

    /**
     * Empty here, unlike the recruits mod's handler, which carries out the order.
     */
    public void executeServerSide(NetworkEvent.Context context) {}
}
