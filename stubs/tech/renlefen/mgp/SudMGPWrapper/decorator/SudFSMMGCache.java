// Stand-in for the Sud game SDK's wrapper (tech.renlefen.mgp.SudMGPWrapper): the game states the game
// has reported. The stand-in game reports none, so it holds nothing.
package tech.renlefen.mgp.SudMGPWrapper.decorator;

public class SudFSMMGCache {
}
