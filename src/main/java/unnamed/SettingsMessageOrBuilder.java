/*
 * Declares no members of its own, so implementors need only satisfy MutableProtoList.
 */
package unnamed;

public interface SettingsMessageOrBuilder extends MutableProtoList {
}
