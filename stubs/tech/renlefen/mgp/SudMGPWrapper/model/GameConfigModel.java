// Stand-in for the Sud game SDK's wrapper (tech.renlefen.mgp.SudMGPWrapper): the game's configuration,
// sent to the game as JSON; the app sets none of it, so the game keeps its defaults.
package tech.renlefen.mgp.SudMGPWrapper.model;

public class GameConfigModel {
}
