/* Stand-in for the Facebook SDK's GameRequestContent.ActionType, under its shrunk name. */
package unnamed;

public enum GameRequestAction {
    SEND,
    ASKFOR
}
