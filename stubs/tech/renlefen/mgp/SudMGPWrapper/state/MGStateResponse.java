// Stand-in for the Sud game SDK's wrapper (tech.renlefen.mgp.SudMGPWrapper): the app's reply code to a
// game request, as JSON.
package tech.renlefen.mgp.SudMGPWrapper.state;

public class MGStateResponse {
    public int ret_code;
}
