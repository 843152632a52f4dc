// Stand-in for the recruits mod's MessageUpkeepEntity order packet.
package com.talhanation.recruits.network;

import java.util.UUID;

import net.minecraftforge.network.NetworkEvent;

public class MessageUpkeepEntity {
    private UUID player_uuid;
    private UUID group;

    public MessageUpkeepEntity(UUID player_uuid, UUID group) {
        this.player_uuid = player_uuid;
        this.group = group;
    }

    /**
     * Empty here, unlike the recruits mod's handler, which carries out the upkeep order.
     */
    public void executeServerSide(NetworkEvent.Context context) {}
}
