// Stand-in for the Sud game SDK's wrapper (tech.renlefen.mgp.SudMGPWrapper): the game states about
// sound that the game reports.
package tech.renlefen.mgp.SudMGPWrapper.state;

import java.util.List;

public final class SudMGPMGState {
    private SudMGPMGState() {
    }

    public static class MGCommonGameSoundList {
        public List<MGCommonGameSoundListItem> list;
    }

    public static class MGCommonGameSoundListItem {
        public String name;
        public String url;
        public String type;
    }

    public static class MGCommonGameSound {
        public boolean isPlay;
        public String name;
        public String url;
        public String type;
        public String times;
    }

    public static class MGCommonGameBgMusicState {
        public boolean state;
    }

    public static class MGCommonGameSoundState {
        public boolean state;
    }
}
