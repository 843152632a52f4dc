// Stand-in for the recruits mod's MessageAttack order packet.
package com.talhanation.recruits.network;

import java.util.UUID;

import net.minecraftforge.network.NetworkEvent;

public class MessageAttack {
    private UUID playerUuid;
    private UUID group;

    public MessageAttack(UUID playerUuid, UUID group) {
        this.playerUuid = playerUuid;
        this.group = group;
    }

    /**
     * Empty here, unlike the recruits mod's handler, which gives the attack order.
     */
    public void executeServerSide(NetworkEvent.Context context) {}
}
