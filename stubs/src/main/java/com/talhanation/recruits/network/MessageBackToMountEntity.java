// Stand-in for the recruits mod's MessageBackToMountEntity order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageBackToMountEntity {
    public void executeServerSide(NetworkEvent.Context context) {}
}
