// Stand-in for the recruits mod's MessageFaceCommand order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageFaceCommand {
    public void executeServerSide(NetworkEvent.Context context) {}
}
