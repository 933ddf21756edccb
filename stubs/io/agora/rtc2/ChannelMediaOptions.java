// Stand-in for Agora RTC 4.x (io.agora.rtc2): options for joining a channel.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
    public Boolean autoSubscribeAudio;
}
