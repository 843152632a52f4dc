// Stand-in for the recruits mod's MessageProtectEntity order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageProtectEntity {
    public void executeServerSide(NetworkEvent.Context context) {}
}
