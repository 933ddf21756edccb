// Stand-in for the Sud game SDK (tech.renlefen.gip.core): the app's answer to a request from the game.
package tech.renlefen.gip.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
