// Stand-in for the Sud game SDK (tech.renlefen.gip.core): the game's reply to a state the app sent it.
// The stand-in game never replies.
package tech.renlefen.gip.core;

public interface ISudListenerNotifyStateChange {
}
