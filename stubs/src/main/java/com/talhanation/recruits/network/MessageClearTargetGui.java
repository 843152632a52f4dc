// Stand-in for the recruits mod's MessageClearTargetGui order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageClearTargetGui {
    public void executeServerSide(NetworkEvent.Context context) {}
}
