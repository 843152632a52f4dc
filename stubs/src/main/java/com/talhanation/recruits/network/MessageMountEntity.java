// Stand-in for the recruits mod's MessageMountEntity order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageMountEntity {
    public void executeServerSide(NetworkEvent.Context context) {}
}
